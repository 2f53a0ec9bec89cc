/*
 * Drives the newsfeed toolbar. Whenever content finishes syncing or the screen resumes, it reads
 * the enterprise, key publications and favorite kiosk from the interactor, then pushes colors, key
 * publications and button visibility to the view. Clicks coming from the view become navigation
 * calls on the hosting MainActivity or browser launches through DisplayService. EventBus
 * registration follows onResume and onPause, so sync events arrive only while the screen is
 * active. onDestroy drops the view reference that most other methods rely on.
 */
package dink.eu.dink.ui.newsfeed.presenter;

import android.widget.ImageButton;

import dink.eu.dink.Constants;
import dink.eu.dink.adapters.ChooseToolbarActionAdapter;
import dink.eu.dink.classes.ToolbarAction;
import dink.eu.dink.events.ContentSynced;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.ui.main.MainActivity;
import dink.eu.dink.ui.newsfeed.interactor.NewsfeedToolbarInteractor;
import dink.eu.dink.ui.newsfeed.view.NewsfeedToolbarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsfeedToolbarPresenterImpl implements NewsfeedToolbarPresenter {
    private NewsfeedToolbarView newsfeedToolbarView;
    private NewsfeedToolbarInteractor newsfeedToolbarInteractor;

    public NewsfeedToolbarPresenterImpl(NewsfeedToolbarView newsfeedToolbarView, NewsfeedToolbarInteractor newsfeedToolbarInteractor) {
        this.newsfeedToolbarView = newsfeedToolbarView;
        this.newsfeedToolbarInteractor = newsfeedToolbarInteractor;
    }

    //EVENTS
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentSynced event) {
        // EventBus delivers this on the main thread because of ThreadMode.MAIN, so the view
        // updates in contentSynced run on the UI thread.
        contentSynced();
    }

    private void contentSynced() {
        newsfeedToolbarView.updateColors(newsfeedToolbarInteractor.getEnterprise());
        loadKeyPublications();

        Enterprise enterprise = newsfeedToolbarInteractor.getEnterprise();
        // The first flag is true when the favorite kiosk has at least one collection. The second
        // is true only for a non-null enterprise with account hub, survey access or analytics
        // access enabled, so a null enterprise always gives false.
        newsfeedToolbarView.showFavoriteOrAdminMicrositeButton(!newsfeedToolbarInteractor.getFavoriteKiosk().getCollections().isEmpty(),
                enterprise != null && (enterprise.useAccountHub() ||
                        enterprise.realmGet$userAccessToSurveywondersEnabled() ||
                        enterprise.realmGet$userAccessToAnalyticsEnabled()));
    }

    @Override
    public void loadKeyPublications() {
        newsfeedToolbarView.showKeyPublications(newsfeedToolbarInteractor.getKeyPublications());
    }

    @Override
    public void onResume() {
        // Registering and then refreshing at once means a sync that finished while paused still
        // shows, because contentSynced runs on every resume.
        EventBus.getDefault().register(this);
        contentSynced();
    }

    @Override
    public void onPause() {
        // This must pair with the register in onResume, since EventBus rejects a second register
        // of the same object.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Only the view is released; the interactor reference stays.
        newsfeedToolbarView = null;
    }

    @Override
    public void onToolbarLogoClicked() {
        // The cast assumes the view is hosted by MainActivity. A null activity, as for a detached
        // view, skips navigation silently.
        MainActivity mainActivity = (MainActivity) newsfeedToolbarView.getActivityFromView();
        if (mainActivity != null) {
            mainActivity.showNewsfeedDetail();
        }
    }

    @Override
    public void onLibraryButtonClicked() {
        MainActivity mainActivity = (MainActivity) newsfeedToolbarView.getActivityFromView();
        if (mainActivity != null) {
            mainActivity.showKioskToolbar(null);
            mainActivity.showKioskDetail();
        }
    }

    @Override
    public void onFavoriteButtonClicked() {
        MainActivity mainActivity = (MainActivity) newsfeedToolbarView.getActivityFromView();
        if (mainActivity != null) {
            // The only difference from the library button is this argument: here the session's
            // favorite kiosk, there null. Both then show the kiosk detail.
            mainActivity.showKioskToolbar(SessionService.getFavoriteKiosk());
            mainActivity.showKioskDetail();
        }
    }

    @Override
    public void onAdminMicrositeButtonClicked(ImageButton imageButton) {
        Enterprise enterprise = newsfeedToolbarInteractor.getEnterprise();
        // Without an enterprise none of the three destinations applies, so the click is ignored.
        if (enterprise == null) {
            return;
        }

        // Exactly one enabled flag opens its destination directly, and any other mix shows a
        // popup. For example, account hub alone opens the admin microsite, while account hub plus
        // analytics falls through to the popup.
        if (enterprise.useAccountHub() && !enterprise.realmGet$userAccessToSurveywondersEnabled() && !enterprise.realmGet$userAccessToAnalyticsEnabled()) {
            openAdminMicrosite();
        } else if (enterprise.realmGet$userAccessToSurveywondersEnabled() && !enterprise.useAccountHub() && !enterprise.realmGet$userAccessToAnalyticsEnabled()) {
            openSurveyMicrosite();
        } else if (enterprise.realmGet$userAccessToAnalyticsEnabled() && !enterprise.realmGet$userAccessToSurveywondersEnabled() && !enterprise.useAccountHub()) {
            openUserAnalytics();
        } else {
            // The popup is keyed by "admin" and anchored to the tapped button. The chosen action's
            // name is matched against the three names below, and an unknown name does nothing.
            DisplayService.getInstance().showToolbarActionPopup("admin", imageButton, new ChooseToolbarActionAdapter.ChooseToolbarActionDelegate() {
                @Override
                public void didSelectAction(ToolbarAction toolbarAction) {
                    switch (toolbarAction.getName()) {
                        case "admin_microsite":
                            openAdminMicrosite();
                            break;
                        case "survey_microsite":
                            openSurveyMicrosite();
                            break;
                        case "user_analytics":
                            openUserAnalytics();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * With useToken, nothing opens unless a current user token exists. Cookie mode appends
     * ?mode=native and leaves the token to DisplayService's cookie-based opener. Query mode puts
     * the token in the URL, so path P and token T become P?authToken=T. Both modes append with
     * "?", so the path must carry no query string. Without useToken the path opens unchanged.
     */
    private void openLink(String path, boolean useToken, boolean useCookie, boolean forceInAppBrowser) {
        if (useToken) {
            String token = Utility.getCurrentUserToken(false);
            if (token != null && useCookie) {
                DisplayService.getInstance().openBrowserUsingCookieToken(String.format("%s?mode=native", path), forceInAppBrowser);
            } else if (token != null) {
                DisplayService.getInstance().openBrowser(String.format("%s?authToken=%s", path, token), null, forceInAppBrowser);
            }
        } else {
            DisplayService.getInstance().openBrowser(path, null, forceInAppBrowser);
        }
    }

    /**
     * The admin microsite and analytics use cookie mode, while the survey microsite passes its
     * token in the query string. None of them forces the in-app browser.
     */
    private void openAdminMicrosite() {
        openLink(Constants.getGrowAdminLink(), true, true, false);
    }

    private void openSurveyMicrosite() {
        openLink("https://kiosk-app.example/newstatistics/surveywonders/index", true, false, false);
    }

    private void openUserAnalytics() {
        openLink(Constants.getMyAnalyticsLink(), true, true, false);
    }
}
