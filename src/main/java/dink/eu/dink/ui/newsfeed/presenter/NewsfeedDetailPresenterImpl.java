/*
 * Drives the newsfeed detail screen: it pulls data from the interactor, pushes it to the view,
 * reacts to sync events from the EventBus, and turns taps into navigation through MainActivity and
 * DisplayService. onResume registers for events and reloads everything through contentSynced, and
 * onPause unregisters. onDestroy drops the view reference and cancels the search timer, so pending
 * timer callbacks, which check for null, leave the view alone. The search header has a base
 * height, an expanded height that starts a sync when released, and a drag maximum. A timer hides
 * it again after 10 or 5 seconds.
 */
package dink.eu.dink.ui.newsfeed.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.R;
import dink.eu.dink.adapters.ChooseToolbarActionAdapter;
import dink.eu.dink.classes.CustomActionButton;
import dink.eu.dink.classes.ToolbarAction;
import dink.eu.dink.connect.Api;
import dink.eu.dink.events.ContentSynced;
import dink.eu.dink.events.SynchronizationStatusChanged;
import dink.eu.dink.helper_classes.CustomDialog;
import dink.eu.dink.helpers.DKSessionService;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.LmsConfiguration;
import dink.eu.dink.model.News;
import dink.eu.dink.model.NewsVisit;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.ui.main.MainActivity;
import dink.eu.dink.ui.newsfeed.NewsfeedToolbarFragment;
import dink.eu.dink.ui.newsfeed.interactor.NewsfeedDetailInteractor;
import dink.eu.dink.ui.newsfeed.view.NewsfeedDetailView;
import dink.eu.dink.ui.settings.SettingsDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsfeedDetailPresenterImpl implements NewsfeedDetailPresenter {

    /**
     * Cleared in onDestroy; only the timer callbacks check it for null before use.
     */
    private NewsfeedDetailView newsfeedDetailView;
    private NewsfeedDetailInteractor newsfeedDetailInteractor;

    /**
     * The one pending auto-hide countdown for the search header; every new schedule cancels the
     * previous timer, so only the latest countdown hides the header.
     */
    private Timer searchTimer;
    /**
     * Last snapped drag height from onHeaderLayoutTouched; ACTION_DOWN sets it to -1, which tells
     * ACTION_UP that no move happened.
     */
    private int yCoord;

    /**
     * Read once at class load from dimension resources through the application instance, converted
     * to pixels and truncated to int: base header height, expanded height that triggers sync, and
     * the drag cap.
     */
    public final static int SEARCH_HEADER_HEIGHT = (int) DinkApplication.get().getResources().getDimension(R.dimen.size_80dp);
    public final static int SEARCH_HEADER_HEIGHT_EXPANDED = (int) DinkApplication.get().getResources().getDimension(R.dimen.size_150dp);
    public final static int SEARCH_HEADER_HEIGHT_MAX = (int) DinkApplication.get().getResources().getDimension(R.dimen.size_300dp);

    public NewsfeedDetailPresenterImpl(NewsfeedDetailView newsfeedDetailView, NewsfeedDetailInteractor newsfeedDetailInteractor) {
        this.newsfeedDetailView = newsfeedDetailView;
        this.newsfeedDetailInteractor = newsfeedDetailInteractor;
    }

    /**
     * MAIN thread mode delivers this on the UI thread, so the view can be touched directly. Every
     * status is forwarded, and any status other than "syncing" collapses the header back to its
     * base height.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SynchronizationStatusChanged event) {
        newsfeedDetailView.syncStatusChanged(event.syncStatus);

        //hide elements
        if (!event.syncStatus.equals("syncing")) {
            newsfeedDetailView.setHeightOfSearchHeader(SEARCH_HEADER_HEIGHT);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentSynced event) {
        contentSynced();
    }

    //MAIN

    private void contentSynced() {
        // Reloads colors, user header, news, action buttons and both publication lists. It also
        // runs on resume, after a language change and after the accessibility switch. Key
        // publications are not part of it; callers that need them ask the toolbar presenter.
        newsfeedDetailView.updateColors(newsfeedDetailInteractor.getEnterprise());
        loadAvatarAndUsername();
        loadNews();
        loadCustomActionButtons();
        loadRecentPublications();
        loadNewPublications();
    }

    @Override
    public void loadAvatarAndUsername() {
        newsfeedDetailView.showAvatarAndUsername(newsfeedDetailInteractor.getCurrentUser());
    }

    @Override
    public void loadNews() {
        newsfeedDetailView.showNews(newsfeedDetailInteractor.getNews());
    }

    @Override
    public void loadRecentPublications() {
        newsfeedDetailView.showRecentPublications(newsfeedDetailInteractor.getRecentPublications());
    }

    @Override
    public void loadNewPublications() {
        newsfeedDetailView.showNewPublications(newsfeedDetailInteractor.getNewPublications());
    }

    @Override
    public void loadCustomActionButtons() {
        // With no current user, null goes to the parser. The code below calls add on whatever list
        // comes back, so the parser must return a mutable list in every case.
        ArrayList<CustomActionButton> buttonsArray = CustomActionButton.initFromJsonString(newsfeedDetailInteractor.getCurrentUser() != null ? newsfeedDetailInteractor.getCurrentUser().realmGet$customButtons() : null);

        //add camera button
        if (DKSessionService.getInstance().isDeal) {
            // Added only when the session's isDeal flag is set; its "CAMERA" type routes to
            // takeCameraPic in onCustomAccessButtonClicked.
            buttonsArray.add(new CustomActionButton("CAMERA", null, "CAMERA", null, null, null, null, null, false, null, null, null, R.drawable.icon_camera));
        }

        //add lms button
        LmsConfiguration lmsConfiguration = newsfeedDetailInteractor.getLmsConfiguration();
        // Needs both the LMS configuration enabled and the user's own LMS flag. The configuration
        // comes from the interactor, but the user here is read from SessionService directly.
        if (lmsConfiguration != null && lmsConfiguration.isLmsEnabled() && SessionService.getCurrentUser() != null && SessionService.getCurrentUser().realmGet$lmsEnabled()) {
            buttonsArray.add(new CustomActionButton("LMS", null, "LMS", null, null, null, null, null, false, null, null, null, R.drawable.lms_icon));
        }

        // Reversal puts the added buttons first: parsed [A, B] plus CAMERA and LMS becomes [LMS,
        // CAMERA, B, A].
        Collections.reverse(buttonsArray);

        newsfeedDetailView.showCustomActionButtons(buttonsArray);
    }

    @Override
    public void showSearchHeader() {
        // Acts only while the network is reachable and a sync is already running; otherwise the
        // call changes nothing.
        if (Utility.isNetworkReachable && SynchronizationService.getInstance().synchronizationInProgress) {
            newsfeedDetailView.setHeightOfSearchHeader(SEARCH_HEADER_HEIGHT_EXPANDED);
            newsfeedDetailView.showOrHideSearchHeader(true);
            newsfeedDetailView.showOrHideSearchSyncImageView(true);

            // Cancelling first keeps a single countdown alive, so an older timer cannot hide a
            // header that was just reopened.
            if (searchTimer != null)
                searchTimer.cancel();
            searchTimer = new Timer();

            // Timer tasks run on a background thread, so the hide is posted to the UI thread. The
            // view is checked for null before posting and again on the UI thread, because
            // onDestroy may clear it in between. This path waits 10 seconds; the drag path waits
            // 5.
            searchTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    NewsfeedDetailView detailView = newsfeedDetailView;
                    if (detailView != null)
                        detailView.getActivityFromView().runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (newsfeedDetailView != null)
                                        newsfeedDetailView.showOrHideSearchHeader(false);
                                } }
                        );
                }
            }, 10000);

            // Pushes the current status right away instead of waiting for the next
            // SynchronizationStatusChanged event.
            newsfeedDetailView.syncStatusChanged(SynchronizationService.getInstance().syncStatus);
        }
    }

    //LIFECYCLE

    @Override
    public void onResume() {
        // Paired with the unregister in onPause, so sync events are handled only while the screen
        // is resumed.
        EventBus.getDefault().register(this);

        contentSynced();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Once this is null, pending timer callbacks skip the hide.
        newsfeedDetailView = null;

        if (searchTimer != null)
            searchTimer.cancel();
    }

    //INTERACTION

    @Override
    public void onAvatarClicked(View imageView) {
        // "take_photo" asks for camera permission, then opens the camera.
        // "choose_photo_from_library" asks for storage permission, then opens the gallery. Any
        // other name, or a null action, does nothing. Camera photos are passed on with deletion
        // after upload set to true; gallery photos with false.
        DisplayService.getInstance().showToolbarActionPopup("avatar", imageView, new ChooseToolbarActionAdapter.ChooseToolbarActionDelegate() {
            @Override
            public void didSelectAction(ToolbarAction toolbarAction) {
                if (toolbarAction != null) {
                    // Casts the view's activity to MainActivity, so this popup only works when the
                    // screen sits in MainActivity.
                    final MainActivity mainActivity = (MainActivity) newsfeedDetailView.getActivityFromView();

                    if (mainActivity != null) {
                        if (toolbarAction.getName().equals("take_photo")) {
                            mainActivity.getPermissionToAccessCamera(new MainActivity.PermissionCallback() {
                                @Override
                                public void permissionGranted() {
                                    mainActivity.showCamera(new MainActivity.PhotoCallback() {
                                        @Override
                                        public void photoRetrieved(String imagePath) {
                                            handlePhotoRetrieved(mainActivity, imagePath, true);
                                        }
                                    });
                                }
                            });
                        } else if (toolbarAction.getName().equals("choose_photo_from_library")) {
                            mainActivity.getPermissionToAccessStorage(new MainActivity.PermissionCallback() {
                                @Override
                                public void permissionGranted() {
                                    mainActivity.showGallery(new MainActivity.PhotoCallback() {
                                        @Override
                                        public void photoRetrieved(String imagePath) {
                                            handlePhotoRetrieved(mainActivity, imagePath, false);
                                        }
                                    });
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the picked file as a temporary avatar, then asks whether to upload it. On success the
     * image uploads if the network is reachable; otherwise a no-connection dialog appears. On
     * failure the stored avatar is restored by redrawing the current user.
     */
    private void handlePhotoRetrieved(final Activity mainActivity, final String imagePath, final boolean deleteImageAfterUpload) {
        newsfeedDetailView.updateAvatarWithTemporaryImage(new File(imagePath));

        Utility.showDialog(mainActivity.getString(R.string.avatar_upload), mainActivity.getString(R.string.avatar_question), mainActivity.getString(R.string.no), mainActivity.getString(R.string.yes),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void success() {
                        if (Utility.isNetworkReachable) {
                            Api.postUploadAvatarImage(imagePath, deleteImageAfterUpload, null);
                        } else {
                            Utility.showDialog(mainActivity.getString(R.string.login_no_connection), mainActivity.getString(R.string.avatar_error_message), null, mainActivity.getString(R.string.ok), null);
                        }
                    }

                    @Override
                    public void failure() {
                        newsfeedDetailView.showAvatarAndUsername(newsfeedDetailInteractor.getCurrentUser());
                    }
                }
        );
    }

    @Override
    public void onUsernameClicked(View textView) {
        // Redraws avatar and name when the popup finishes, so an edited username shows.
        DisplayService.getInstance().showSetUserNamePopup(textView, false, new DisplayService.SetUserNamePopupCallback() {
            @Override
            public void finished() {
                newsfeedDetailView.showAvatarAndUsername(newsfeedDetailInteractor.getCurrentUser());
            }
        });
    }

    @Override
    public void onSettingsButtonClicked() {
        // Only a language change reloads; it refreshes this screen and asks the toolbar fragment's
        // presenter for key publications, which contentSynced does not load.
        DisplayService.getInstance().showSettings(new SettingsDialogFragment.SettingsDialogDelegate() {
            @Override
            public void settingsClosed(boolean languageChanged) {
                if (languageChanged) {
                    contentSynced();

                    MainActivity mainActivity = (MainActivity) newsfeedDetailView.getActivityFromView();

                    if (mainActivity != null) {
                        NewsfeedToolbarFragment newsfeedToolbarFragment = mainActivity.getNewsfeedToolbarFragment();
                        if (newsfeedToolbarFragment != null && newsfeedToolbarFragment.newsfeedToolbarPresenter != null) {
                            newsfeedToolbarFragment.newsfeedToolbarPresenter.loadKeyPublications();
                        }
                    }
                }
            }
        });
    }

    /**
     * Checked selects confidential publications, unchecked public. The static session field is
     * read by the reload below and by the toolbar's key publications.
     */
    @Override
    public void onAccessibilitySwitchClicked(SwitchCompat switchCompat) {
        //which accessibility we want to see
        SessionService.publicationAccessibility = switchCompat.isChecked() ? "confidential" : "public";

        contentSynced();

        MainActivity mainActivity = (MainActivity) newsfeedDetailView.getActivityFromView();

        if (mainActivity != null) {
            NewsfeedToolbarFragment newsfeedToolbarFragment = mainActivity.getNewsfeedToolbarFragment();
            if (newsfeedToolbarFragment != null && newsfeedToolbarFragment.newsfeedToolbarPresenter != null) {
                newsfeedToolbarFragment.newsfeedToolbarPresenter.loadKeyPublications();
            }
        }
    }

    @Override
    public void onPublicationClicked(Publication publication) {

        PublicationHelper.publicationItemSelected(publication, null, null);
    }

    @Override
    public void onKioskClicked(Kiosk kiosk) {
        // Shows the kiosk detail in MainActivity, then the toolbar for the clicked kiosk; does
        // nothing if the activity is null.
        MainActivity mainActivity = (MainActivity) newsfeedDetailView.getActivityFromView();
        if (mainActivity != null) {
            mainActivity.showKioskDetail();
            mainActivity.showKioskToolbar(kiosk);
        }
    }

    @Override
    public void onPlayVideoClicked(News news) {
        // Opens only the asset URL; no page content is passed.
        DisplayService.getInstance().openBrowser(news.realmGet$assetUrl(), null);
    }

    @Override
    public void onReadMoreClicked(News news) {
        showContentInBrowser(news);
    }

    @Override
    public void onImageClicked(News news) {
        // Image taps behave exactly like read-more taps.
        showContentInBrowser(news);
    }

    @Override
    public void onSearchTextSubmitted(String queryString) {
        MainActivity mainActivity = (MainActivity) newsfeedDetailView.getActivityFromView();

        if (mainActivity != null) {
            // The query and the false flag go to MainActivity unchanged.
            mainActivity.showSearch(queryString, false);
        }
    }

    @Override
    public void onCloseSearchClicked(View imageView) {
        newsfeedDetailView.showOrHideSearchHeader(false);
    }

    /**
     * Turns a finger position into a header height. ACTION_DOWN resets yCoord to -1. ACTION_MOVE
     * resizes the header live, and ACTION_UP settles it, may start a sync and restarts the
     * auto-hide timer. Other actions are ignored.
     */
    @Override
    public void onHeaderLayoutTouched(View view, MotionEvent motionEvent) {
        float motionEventYCoord = motionEvent.getY();

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                yCoord = -1;
                return;

            case MotionEvent.ACTION_MOVE:
                // Adding the current height lets a drag that starts on an open header grow from
                // its present size instead of from zero.
                if (newsfeedDetailView.getHeightOfSearchHeader() >= SEARCH_HEADER_HEIGHT) //adjust for better experience
                    motionEventYCoord = motionEventYCoord + newsfeedDetailView.getHeightOfSearchHeader();

                // Clamps y to [0, MAX], then snaps it: values strictly between base and expanded
                // fall back to base, and values below base become 0. With base 80 and expanded 150
                // pixels, y 100 becomes 80, y 40 becomes 0, and y 200 stays 200.
                if (motionEventYCoord < 0) motionEventYCoord = 0;
                else if (motionEventYCoord > SEARCH_HEADER_HEIGHT_MAX)
                    motionEventYCoord = SEARCH_HEADER_HEIGHT_MAX;

                if (motionEventYCoord > SEARCH_HEADER_HEIGHT && motionEventYCoord < SEARCH_HEADER_HEIGHT_EXPANDED)
                    motionEventYCoord = SEARCH_HEADER_HEIGHT;
                else if (motionEventYCoord < SEARCH_HEADER_HEIGHT)
                    motionEventYCoord = 0;

                yCoord = (int) motionEventYCoord;

                // The sync image appears only once the drag reaches the expanded height.
                newsfeedDetailView.showOrHideSearchSyncImageView(yCoord >= SEARCH_HEADER_HEIGHT_EXPANDED);

                // Below base the header is neither shown nor resized during the move; hiding waits
                // for ACTION_UP.
                if (yCoord >= SEARCH_HEADER_HEIGHT) {
                    newsfeedDetailView.showOrHideSearchHeader(true);
                    newsfeedDetailView.setHeightOfSearchHeader(yCoord);
                }

                return;

            case MotionEvent.ACTION_UP:
                // No move since ACTION_DOWN means a plain tap, which changes nothing.
                if (yCoord < 0)
                    return;
                // Release caps the height at expanded, so a drag to 250 settles at 150 with those
                // example values and then triggers the sync below.
                if (yCoord > SEARCH_HEADER_HEIGHT_EXPANDED)
                    yCoord = SEARCH_HEADER_HEIGHT_EXPANDED;

                newsfeedDetailView.showOrHideSearchSyncImageView(yCoord >= SEARCH_HEADER_HEIGHT_EXPANDED);
                // After snapping, yCoord is 0 or at least base, so the header hides only when it
                // was dragged below base.
                newsfeedDetailView.showOrHideSearchHeader(yCoord >= SEARCH_HEADER_HEIGHT);

                newsfeedDetailView.setHeightOfSearchHeader(yCoord);

                // Because of the cap above, any release at or beyond expanded lands exactly here
                // and starts a sync.
                if (yCoord == SEARCH_HEADER_HEIGHT_EXPANDED) {
                    //sync
                    SynchronizationService.getInstance().startSyncWithInternetAvailable();
                }

                // start timer
                if (yCoord >= SEARCH_HEADER_HEIGHT) {
                    // Restarts the auto-hide countdown with a 5-second delay, using the same
                    // null-checked hop to the UI thread as showSearchHeader.
                    if (searchTimer != null)
                        searchTimer.cancel();
                    searchTimer = new Timer();

                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            NewsfeedDetailView detailView = newsfeedDetailView;
                            if (detailView != null)
                                detailView.getActivityFromView().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (newsfeedDetailView != null)
                                            newsfeedDetailView.showOrHideSearchHeader(false);
                                    }
                                });
                        }
                    }, 5000);
                }
                return;

            default:
                return;
        }
    }

    @Override
    public void onCustomAccessButtonClicked(CustomActionButton buttonData) {
        // Dispatches on the button's type string; types not listed do nothing. "CAMERA" and "LMS"
        // are the types loadCustomActionButtons adds itself.
        switch (buttonData.type) {
            case "URL":
                // Opens the destination with an ACTION_VIEW intent; a null destination does
                // nothing.
                if (buttonData.destination != null) {
                    Uri url = Uri.parse(buttonData.destination);
                    if (url != null) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, url);
                        newsfeedDetailView.getActivityFromView().startActivity(browserIntent);
                    }
                }
                break;

            case "CONTENT":
                DisplayService.getInstance().showCustomActionButtonContentApplication(buttonData.id);
                break;

            case "APPLICATION":
                // Takes the package name from the Play link's id query parameter, so a link ending
                // in ?id=com.example.app gives com.example.app. The installed app is launched, or
                // the Play link is viewed when no launch intent exists. With no link or no id, the
                // destination is opened as a URL scheme instead.
                if (buttonData.googlePlayLink != null && !buttonData.googlePlayLink.isEmpty()) {
                    Uri uri = Uri.parse(buttonData.googlePlayLink);
                    String appPackageName = null;
                    if (uri != null)
                        appPackageName = uri.getQueryParameter("id");
                    if (appPackageName != null) {
                        Intent launchIntent = newsfeedDetailView.getActivityFromView().getPackageManager().getLaunchIntentForPackage(appPackageName);
                        if (launchIntent == null) {
                            launchIntent = new Intent(Intent.ACTION_VIEW);
                            launchIntent.setData(uri);
                        }
                        // NEW_TASK starts the target in its own task.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        newsfeedDetailView.getActivityFromView().startActivity(launchIntent);
                    } else {
                        Utility.openAppViaUrlScheme(newsfeedDetailView.getActivityFromView(), buttonData.destination, buttonData.name);
                    }
                } else {
                    Utility.openAppViaUrlScheme(newsfeedDetailView.getActivityFromView(), buttonData.destination, buttonData.name);
                }
                break;

            case "CRM":

                DisplayService.getInstance().showCrmApplication();
                break;

            case "CAMERA":
                DisplayService.getInstance().takeCameraPic();
                break;

            case "LMS":

                DisplayService.getInstance().showLmsApplication();
                break;

            default:
                break;
        }
    }

    /**
     * An external URL wins when present; otherwise the news message is passed to the browser as
     * page content.
     */
    private void showContentInBrowser(News news) {
        if (news.realmGet$externalUrl() != null) {
            // open external url
            DisplayService.getInstance().openBrowser(news.realmGet$externalUrl(), null);
        } else {
            // open page content
            DisplayService.getInstance().openBrowser(null, news.realmGet$message());
        }

        // The visit is recorded under the news reference on both paths, after the browser call.
        NewsVisit.create(news.realmGet$reference());
    }



}
