/*
 * Drives the kiosk detail screen: it reads the kiosk, enterprise and collections through the
 * interactor and pushes them into KioskDetailView, turns a pull-down drag on the header into a
 * search header and a sync, and serves as MainActivity's toolbar delegate for the selected
 * publication. Constructing it registers it on the default EventBus, onResume renders the screen,
 * and onDestroy unregisters it, cancels the search timer and drops the view. Most handlers use the
 * view without a null check, so they must run between construction and onDestroy.
 */
package dink.eu.dink.ui.kiosk.presenter;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import dink.eu.dink.events.SynchronizationStatusChanged;
import dink.eu.dink.helpers.DKSessionService;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.model.CrmConfiguration;
import dink.eu.dink.model.KioskHelper;
import dink.eu.dink.model.LmsConfiguration;
import dink.eu.dink.model.interfaces.KioskInterface;
import dink.eu.dink.ui.kiosk.KioskToolbarFragment;
import dink.eu.dink.ui.kiosk.interactor.KioskDetailInteractor;
import dink.eu.dink.ui.kiosk.view.KioskDetailView;
import dink.eu.dink.ui.main.MainActivity;
import dink.eu.dink.ui.newsfeed.presenter.NewsfeedDetailPresenterImpl;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementation of KioskDetailPresenter
 *
 * @see KioskDetailPresenter
 */
public class KioskDetailPresenterImpl implements KioskDetailPresenter, KioskHelper.KioskDetailViewInterface, KioskToolbarFragment.KioskToolbarFragmentDelegate {

    private KioskDetailView kioskDetailView;
    private KioskDetailInteractor kioskDetailInteractor;

    /**
     * Kiosk shown on this screen; it starts as the interactor's current kiosk and is changed only
     * by setKiosk, which updates the interactor as well.
     */
    private KioskInterface selectedKiosk;
    /**
     * Id of the publication chosen via selectPublication, null until one is chosen; every
     * showKiosk call receives it so the selection survives redraws.
     */
    private String selectable;

    /**
     * Header height reached by the current drag; -1 after ACTION_DOWN marks that no move has
     * happened yet, so ACTION_UP ignores a plain tap.
     */
    private int yCoord;
    /**
     * Pending task that closes the search header 5 seconds after a release; it is replaced on each
     * release and cancelled in onDestroy.
     */
    private Timer searchTimer;

    public KioskDetailPresenterImpl(KioskDetailView kioskDetailView, KioskDetailInteractor kioskDetailInteractor) {
        this.kioskDetailView = kioskDetailView;
        this.kioskDetailInteractor = kioskDetailInteractor;
        selectedKiosk = kioskDetailInteractor.getCurrentKiosk();

        // The default bus keeps this presenter until onDestroy unregisters it, so onDestroy must
        // be called.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it touches the view; any status other than "syncing" shrinks
     * the header back to the standard search height.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SynchronizationStatusChanged synchronizationStatusChanged) {
        this.kioskDetailView.syncStatusChanged(synchronizationStatusChanged.syncStatus);
        if (!synchronizationStatusChanged.syncStatus.equals("syncing")) {
            this.kioskDetailView.setHeightOfSearchHeader(NewsfeedDetailPresenterImpl.SEARCH_HEADER_HEIGHT);
        }
    }

    @Override
    public void onResume() {
        // The view is null after onDestroy, so a late resume does nothing.
        if (this.kioskDetailView != null) {
            // Makes this presenter MainActivity's toolbar delegate, so the toolbar's favorite,
            // email and microsite actions act on this screen's selection.
            if (this.kioskDetailView.getActivityFromView() instanceof MainActivity) {
                ((MainActivity) this.kioskDetailView.getActivityFromView()).setAsKioskToolbarFragmentDelegate(this);
            }

            this.kioskDetailView.updateColors(this.kioskDetailInteractor.getEnterprise());

            this.kioskDetailView.showKioskBackground(selectedKiosk, this.kioskDetailInteractor.getEnterprise());
            this.kioskDetailView.showKioskDetailFragment(this.kioskDetailInteractor.checkIfKioskToolbarShouldBeShowed());
            this.kioskDetailView.showKioskDetails(selectedKiosk);
            this.kioskDetailView.showKiosk(this.kioskDetailInteractor.getCollectionsForKiosk(selectedKiosk), selectable);

            this.loadLmsButton();
            this.loadCrmButton();
            this.loadCameraButton();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        kioskDetailView = null;
        if (searchTimer != null)
            searchTimer.cancel();
    }

    @Override
    public void setKiosk(KioskInterface kiosk) {
        this.kioskDetailInteractor.setCurrentKiosk(kiosk);
        this.selectedKiosk = kiosk;
    }

    /**
     * This and the other overrides not declared in KioskDetailPresenter come from
     * KioskHelper.KioskDetailViewInterface or KioskToolbarFragmentDelegate.
     */
    @Override
    public KioskInterface getSelectedKiosk() {
        return selectedKiosk;
    }

    @Override
    public void loadKiosk() {
        this.kioskDetailView.showKiosk(this.kioskDetailInteractor.getCollectionsForKiosk(selectedKiosk), selectable);
    }

    @Override
    public void selectPublication(String id) {
        selectable = id;
        this.kioskDetailView.updateSelectable(selectable);
    }

    @Override
    public void onAccessibilitySwitchClicked(SwitchCompat accessibilitySwitch) {
        // A checked switch sets the session-wide static value to "confidential" and an unchecked
        // one sets it to "public"; the list is then redrawn with that value in place.
        SessionService.publicationAccessibility = accessibilitySwitch.isChecked() ? "confidential" : "public";
        kioskDetailView.showKiosk(this.kioskDetailInteractor.getCollectionsForKiosk(selectedKiosk), selectable);
    }

    @Override
    public void onLmsImageButtonClicked() {
        DisplayService.getInstance().showLmsApplication();
    }

    @Override
    public void onCrmImageButtonClicked() {
        DisplayService.getInstance().showCrmApplication();
    }

    @Override
    public void onCameraImageButtonClicked() {
        DisplayService.getInstance().takeCameraPic();
    }

    @Override
    public void onSearchTextSubmitted(String searchTerm) {
        MainActivity mainActivity = (MainActivity) kioskDetailView.getActivityFromView();
        if (mainActivity != null)
            mainActivity.showSearch(searchTerm, true);
    }

    @Override
    public void onCloseSearchClicked(View v) {
        kioskDetailView.showOrHideSearchHeader(false);
    }

    /**
     * Turns a vertical drag on the header into a pull-down: while moving, the header follows the
     * finger in snapped steps, and on release it settles, may start a sync and schedules an
     * auto-close.
     */
    @Override
    public void onHeaderLayoutTouched(View v, MotionEvent event) {
        float y;
        y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                yCoord = -1;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Once the header is at least the standard height, its current height is added to
                // y, so the drag continues from the open position instead of restarting at zero.
                if (kioskDetailView.getHeightOfSearchHeader() >= NewsfeedDetailPresenterImpl.SEARCH_HEADER_HEIGHT) {
                    y = y + kioskDetailView.getHeightOfSearchHeader();
                }

                // After the clamp and the snap, y is 0, exactly SEARCH_HEADER_HEIGHT, or at least
                // SEARCH_HEADER_HEIGHT_EXPANDED and at most SEARCH_HEADER_HEIGHT_MAX; a pull
                // between the standard and expanded heights holds at the standard one.
                if (y < 0) {
                    y = 0;
                } else if (y > NewsfeedDetailPresenterImpl.SEARCH_HEADER_HEIGHT_MAX) {
                    y = NewsfeedDetailPresenterImpl.SEARCH_HEADER_HEIGHT_MAX;
                }
                if (y > NewsfeedDetailPresenterImpl.SEARCH_HEADER_HEIGHT && y < NewsfeedDetailPresenterImpl.SEARCH_HEADER_HEIGHT_EXPANDED) {
                    y = NewsfeedDetailPresenterImpl.SEARCH_HEADER_HEIGHT;
                } else if (y < NewsfeedDetailPresenterImpl.SEARCH_HEADER_HEIGHT) {
                    y = 0;
                }
                yCoord = (int) y;

                // The sync icon shows only at the expanded height; below the standard height the
                // header is neither shown nor resized during a move.
                kioskDetailView.showOrHideSearchSyncImageView(yCoord >= NewsfeedDetailPresenterImpl.SEARCH_HEADER_HEIGHT_EXPANDED);
                if (yCoord >= NewsfeedDetailPresenterImpl.SEARCH_HEADER_HEIGHT) {
                    kioskDetailView.showOrHideSearchHeader(true);
                    kioskDetailView.setHeightOfSearchHeader(yCoord);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A tap without a move leaves the header as it was.
                if (yCoord < 0)
                    break;
                // Any pull past the expanded height settles at exactly that height, which is the
                // value that starts a sync below.
                if (yCoord > NewsfeedDetailPresenterImpl.SEARCH_HEADER_HEIGHT_EXPANDED)
                    yCoord = NewsfeedDetailPresenterImpl.SEARCH_HEADER_HEIGHT_EXPANDED;

                kioskDetailView.showOrHideSearchSyncImageView(yCoord >= NewsfeedDetailPresenterImpl.SEARCH_HEADER_HEIGHT_EXPANDED);

                kioskDetailView.showOrHideSearchHeader(yCoord >= NewsfeedDetailPresenterImpl.SEARCH_HEADER_HEIGHT);
                // A release at 0 hides the header and sets its height to 0.
                kioskDetailView.setHeightOfSearchHeader(yCoord);

                if (yCoord == NewsfeedDetailPresenterImpl.SEARCH_HEADER_HEIGHT_EXPANDED) {
                    // Releasing fully expanded starts a sync; onEvent then shrinks the header once
                    // a status other than "syncing" arrives.
                    SynchronizationService.getInstance().startSyncWithInternetAvailable();
                }

                if (yCoord >= NewsfeedDetailPresenterImpl.SEARCH_HEADER_HEIGHT) {
                    // Cancelling the old timer keeps only one auto-close pending, so each new pull
                    // restarts the 5-second countdown.
                    if (searchTimer != null)
                        searchTimer.cancel();

                    searchTimer = new Timer();
                    // Timer runs its task on a background thread, so the close is posted to the UI
                    // thread; the view is copied to a local and the field is checked again inside
                    // the Runnable because onDestroy may null it in between.
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            KioskDetailView view = kioskDetailView;
                            if (view != null) {
                                view.getActivityFromView().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (kioskDetailView != null) {
                                            onCloseSearchClicked(null);
                                        }
                                    }
                                });
                            }
                        }
                    }, 5000);
                }
                break;
            }
        }
    }

    @Override
    public void loadLmsButton() {
        // Shown only when a configuration exists, LMS is enabled in it, a user is signed in and
        // that user's lmsEnabled flag is set; any null short-circuits to hidden.
        LmsConfiguration lmsConfiguration = SessionService.getLmsConfiguration();
        kioskDetailView.showOrHideLmsImageButton(lmsConfiguration != null && lmsConfiguration.isLmsEnabled() && SessionService.getCurrentUser() != null && SessionService.getCurrentUser().realmGet$lmsEnabled());
    }

    @Override
    public void loadCrmButton() {
        CrmConfiguration crmConfiguration = SessionService.getCrmConfiguration();
        // Shown only when a CRM configuration exists and is enabled.
        kioskDetailView.showOrHideCrmImageButton(crmConfiguration != null && crmConfiguration.realmGet$isEnabled());
    }

    @Override
    public void loadCameraButton() {
        kioskDetailView.showOrHideCameraImageButton(DKSessionService.getInstance().isDeal);
    }

    @Override
    public String getSelectable() {
        return selectable;
    }

    @Override
    public String isSelectable() {
        return this.selectable;
    }

    @Override
    public void setFavoritePublication(KioskToolbarFragment.KioskToolbarDefaultCallback kioskToolbarDefaultCallback) {
        KioskHelper.setAsFavoritePublicationForKiosk(this, kioskToolbarDefaultCallback);
    }

    @Override
    public void sendEmailPublication(KioskToolbarFragment.KioskToolbarDefaultCallback kioskToolbarDefaultCallback) {
        KioskHelper.sendEmailPublicationInKiosk(this, kioskToolbarDefaultCallback);
    }

    @Override
    public void addToMicrosite(KioskToolbarFragment.KioskToolbarDefaultCallback kioskToolbarDefaultCallback) {
        KioskHelper.addToMicrositePublicationInKiosk(this, kioskToolbarDefaultCallback);
    }

    @Override
    public void setPreparedPublication(KioskToolbarFragment.KioskToolbarDefaultCallback kioskToolbarDefaultCallback) {

    }

    @Override
    public void uninstallPublication(KioskToolbarFragment.KioskToolbarDefaultCallback kioskToolbarDefaultCallback) {

    }
}
