/*
 * Drives the phone kiosk detail screen by pulling kiosk, enterprise and collection data through
 * the interactor and pushing it to the view. It reacts to toolbar buttons by handing itself to
 * KioskHelper, which can read the selected kiosk and selection mode through the
 * KioskDetailViewInterface methods at the end. It registers on the default EventBus in its
 * constructor and relies on onDestroy to unregister and drop the view; sync events recolor and
 * reload the toolbar. Its mutable state is the current kiosk, the selection-mode string and a list
 * of four toolbar items whose icons, visibility and blinking it edits in place.
 */
package dink.eu.dink.ui.kiosk_phone.presenter;

import androidx.appcompat.widget.SwitchCompat;

import dink.eu.dink.R;
import dink.eu.dink.adapters.ChooseToolbarActionAdapter;
import dink.eu.dink.adapters.ToolbarItemAdapter;
import dink.eu.dink.classes.ToolbarAction;
import dink.eu.dink.classes.ToolbarItem;
import dink.eu.dink.events.ContentSynced;
import dink.eu.dink.events.SynchronizationStatusChanged;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.KioskHelper;
import dink.eu.dink.model.interfaces.CollectionInterface;
import dink.eu.dink.model.interfaces.KioskInterface;
import dink.eu.dink.ui.kiosk.KioskToolbarFragment;
import dink.eu.dink.ui.kiosk_phone.interactor.KioskPhoneDetailInteractor;
import dink.eu.dink.ui.kiosk_phone.view.KioskPhoneDetailView;
import dink.eu.dink.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KioskPhoneDetailPresenterImpl implements KioskPhoneDetailPresenter, KioskHelper.KioskDetailViewInterface {

    private KioskPhoneDetailView kioskPhoneDetailView;
    private KioskInterface kiosk;
    private KioskPhoneDetailInteractor kioskPhoneDetailInteractor;
    /**
     * Selection mode set through selectPublication and compared against "favorite",
     * "add_to_microsite" and "send_email"; null means no selection is in progress, which the
     * microsite button tests for.
     */
    private String selectable;

    /**
     * Toolbar buttons in display order; the same list object is passed to the view each time, so
     * edits to icons and hidden flags here appear on the next showToolbarItems.
     */
    private ArrayList<ToolbarItem> kioskToolbarItems = new ArrayList<>(Arrays.asList(
            new ToolbarItem("favorite", false, false, R.drawable.kiosk_sidebar_favorite),
            new ToolbarItem("microsite", true, false, R.drawable.kiosk_sidebar_microsite),
            new ToolbarItem("email", true, false, R.drawable.kiosk_sidebar_share),
            new ToolbarItem("sync", false, false, R.drawable.kiosk_sidebar_sync_red)

    ));

    public KioskPhoneDetailPresenterImpl(KioskPhoneDetailView kioskPhoneDetailView, KioskPhoneDetailInteractor kioskPhoneDetailInteractor) {
        this.kioskPhoneDetailView = kioskPhoneDetailView;
        this.kioskPhoneDetailInteractor = kioskPhoneDetailInteractor;
        // Starts from the kiosk stored in the session, so the screen shows that kiosk until
        // setKiosk replaces it.
        this.kiosk = SessionService.getCurrentKiosk();
        // Registration lets the two onEvent handlers receive posts; onDestroy is the matching
        // unregister, without which the bus keeps this presenter and its view reachable.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so the handler may touch the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentSynced msg){
        contentSynced();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SynchronizationStatusChanged msg){
        kioskPhoneDetailView.showToolbarItems(kioskToolbarItems);
    }

    /**
     * Item colors are refreshed before the view is recolored and the toolbar reloaded, because
     * loadToolbarItems re-sends the same items to the view.
     */
    private void contentSynced() {
        for(ToolbarItem item : kioskToolbarItems) {
            item.refreshColors();
        }
        kioskPhoneDetailView.updateColors(kioskPhoneDetailInteractor.getEnterprise());
        kioskPhoneDetailView.showKioskDetailFragment(kioskPhoneDetailInteractor.checkIfKioskToolbarShouldBeShowed());
        loadToolbarItems();
    }

    @Override
    public void setKiosk(KioskInterface selectedKiosk){
        // The session is written as well as the field, so later session reads and this presenter
        // agree on the chosen kiosk.
        kioskPhoneDetailInteractor.setCurrentKiosk(selectedKiosk);
        this.kiosk = selectedKiosk;
    }

    @Override
    public void onResume() {
        // The view is null after onDestroy, in which case nothing is drawn.
        if(kioskPhoneDetailView != null) {
            kioskPhoneDetailView.updateColors(kioskPhoneDetailInteractor.getEnterprise());
            kioskPhoneDetailView.showKioskBackground(kiosk, kioskPhoneDetailInteractor.getEnterprise());
            kioskPhoneDetailView.showKioskDetailFragment(kioskPhoneDetailInteractor.checkIfKioskToolbarShouldBeShowed());
            kioskPhoneDetailView.showKioskDetails(kiosk);
            // Collections are fetched once and given to both showKiosk and showCollections, so
            // both parts draw the same data.
            ArrayList<CollectionInterface> collections = kioskPhoneDetailInteractor.getCollectionsForKiosk(kiosk);
            kioskPhoneDetailView.showKiosk(collections, selectable, kioskPhoneDetailInteractor.getEnterprise());
            kioskPhoneDetailView.showCollections(collections);

            // Finds the favorite button with a probe item built from the name alone; a result of
            // -1 leaves the icon unchanged.
            int favItemIndex = kioskToolbarItems.indexOf(new ToolbarItem("favorite"));

            if (favItemIndex > -1) {
                ToolbarItem favItem = kioskToolbarItems.get(favItemIndex);
                // A kiosk of type "favorite" gets the unfavorite icon; any other type, or a null
                // kiosk, gets the favorite icon.
                favItem.setIconId(kiosk != null && kiosk.getType().equals("favorite") ? R.drawable.kiosk_sidebar_unfavorite : R.drawable.kiosk_sidebar_favorite);
            }

            kioskPhoneDetailView.showToolbarItems(kioskToolbarItems);

            // The view's activity is used as a MainActivity to set the toolbar title to the kiosk
            // name; with no activity or no kiosk, the title is left unchanged.
            MainActivity activity = (MainActivity) kioskPhoneDetailView.getActivityFromView();
            if (activity != null) {

                if (kiosk != null) {
                    activity.setTitleToolbar(kiosk.getName());
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before nulling the view stops further events from reaching handlers that
        // call the view.
        EventBus.getDefault().unregister(this);
        kioskPhoneDetailView = null;

    }

    @Override
    public void onAccessibilitySwitchClicked(SwitchCompat switchView) {
        // Writes a global session setting: checked means "confidential" and unchecked means
        // "public". The kiosk is then redrawn with freshly fetched collections and the current
        // selection mode.
        SessionService.publicationAccessibility = switchView.isChecked() ? "confidential" : "public";
        kioskPhoneDetailView.showKiosk(kioskPhoneDetailInteractor.getCollectionsForKiosk(kiosk),selectable,kioskPhoneDetailInteractor.getEnterprise());
    }

    @Override
    public void onSyncButtonClicked() {
        SynchronizationService.getInstance().startSyncWithInternetAvailable();
    }

    @Override
    public void onFavoriteButtonClicked(ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder) {
        // KioskHelper gets this presenter so it can read the kiosk and selection mode. When it
        // calls back, the button blinks only while the mode is "favorite", and a true status also
        // refreshes the favorite kiosk in the toolbar fragment.
        KioskHelper.setAsFavoritePublicationForKiosk(this, new KioskToolbarFragment.KioskToolbarDefaultCallback() {
            @Override
            public void onFinished(boolean status) {
                updateKioskToolbarButtonBlinking(toolbarItemHolder, selectable != null && selectable.equals("favorite"));
                if (status) {
                    refreshFavoriteKiosk();
                }
            }
        });
    }

    private void updateKioskToolbarButtonBlinking(ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder, boolean selected) {
        if (toolbarItemHolder != null) {
            toolbarItemHolder.toolbarItem.setBlink(selected);
            toolbarItemHolder.updateBlinking();
        }
    }

    @Override
    public void onMicrositeButtonClicked(final ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder) {
        // With no selection in progress and at least one microsite publication, a popup offers
        // adding publications or sending the microsite. Otherwise, for example during a selection
        // or with an empty list, the add flow starts directly.
        if (selectable == null && !kioskPhoneDetailInteractor.getMicrositePublications().isEmpty()) {
            DisplayService.getInstance().showToolbarActionPopup("customer", toolbarItemHolder.itemView, new ChooseToolbarActionAdapter.ChooseToolbarActionDelegate() {
                @Override
                public void didSelectAction(ToolbarAction action) {
                    // A null action, or a name matching neither option, does nothing.
                    if (action != null) {
                        if (action.getName().equals("add_publications_to_microsite")) {
                            showAddToMicrosite(toolbarItemHolder);

                        } else if (action.getName().equals("send_microsite")) {
                            DisplayService.getInstance().showMicrositeDialog();
                        }
                    }
                }
            });

        } else {
            showAddToMicrosite(toolbarItemHolder);
        }
    }

    private void showAddToMicrosite(ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder) {
        KioskHelper.addToMicrositePublicationInKiosk(this, new KioskToolbarFragment.KioskToolbarDefaultCallback() {
            @Override
            public void onFinished(boolean status) {
                // Once the helper reports back, the button blinks while the mode is
                // "add_to_microsite", whatever the status.
                updateKioskToolbarButtonBlinking(toolbarItemHolder, selectable != null && selectable.equals("add_to_microsite"));
            }
        });
    }

    @Override
    public void onEmailButtonClicked(ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder) {
        KioskHelper.sendEmailPublicationInKiosk(this, new KioskToolbarFragment.KioskToolbarDefaultCallback() {
            @Override
            public void onFinished(boolean status) {
                // Same pattern as the other buttons, keyed on "send_email".
                updateKioskToolbarButtonBlinking(toolbarItemHolder, selectable != null && selectable.equals("send_email"));
            }
        });
    }

    @Override
    public void loadToolbarItems() {
        Enterprise enterprise = kioskPhoneDetailInteractor.getEnterprise();
        // Without an enterprise, the microsite and email hidden flags keep their previous values,
        // but the list is still shown.
        if (enterprise != null) {
            // Probe items with placeholder flags and icon -1 locate the buttons; microsite hides
            // when the enterprise does not use the account hub, and email hides when it does not
            // use email.
            int micrositeIndex = kioskToolbarItems.indexOf(new ToolbarItem("microsite", false, false, -1));
            if (micrositeIndex > -1) {
                kioskToolbarItems.get(micrositeIndex).setHidden(!enterprise.useAccountHub());
            }

            int emailIndex = kioskToolbarItems.indexOf(new ToolbarItem("email", false, false, -1));
            if (emailIndex > -1) {
                kioskToolbarItems.get(emailIndex).setHidden(!enterprise.useEmail());
            }
        }

        kioskPhoneDetailView.showToolbarItems(kioskToolbarItems);

    }

    @Override
    public void refreshFavoriteKiosk() {
        // Returns early without a MainActivity or its kiosk toolbar fragment, since the fragment
        // is what gets updated.
        MainActivity activity = (MainActivity) kioskPhoneDetailView.getActivityFromView();
        if (activity == null)
            return;

        KioskToolbarFragment kioskToolbarFragment = activity.getKioskToolbarFragment();
        if (kioskToolbarFragment == null)
            return;

        int selectedKioskPosition = kioskToolbarFragment.getSelectedKioskPosition();

        boolean isFavoriteKiosk = false;

        // Trace: a favorite kiosk with two collections that has none after resetFavoriteKiosk sets
        // isFavoriteKiosk and moves the selection to position 0. One that stays non-empty, or was
        // empty before, keeps the fragment's current position with the flag false.
        if (!kioskPhoneDetailInteractor.getFavoriteKiosk().getCollections().isEmpty()) {
            kioskPhoneDetailInteractor.resetFavoriteKiosk();
            if (kioskPhoneDetailInteractor.getFavoriteKiosk().getCollections().isEmpty()) {
                isFavoriteKiosk = true;
                selectedKioskPosition = 0;
            }
        } else {
            kioskPhoneDetailInteractor.resetFavoriteKiosk();
        }

        ArrayList<KioskInterface> list = new ArrayList<>();
        // The Kiosk results are copied into a KioskInterface list to match what
        // updateFavoriteKiosk takes.
        list.addAll(kioskPhoneDetailInteractor.getAllKiosks());

        kioskToolbarFragment.updateFavoriteKiosk(isFavoriteKiosk, list, selectedKioskPosition);
    }

    /**
     * This and the next three methods answer KioskHelper through KioskDetailViewInterface.
     */
    @Override
    public KioskInterface getSelectedKiosk() {
        return kiosk;
    }

    @Override
    public String getSelectable() {
        return selectable;
    }

    @Override
    public void loadKiosk() {
        kioskPhoneDetailView.showKiosk(kioskPhoneDetailInteractor.getCollectionsForKiosk(kiosk), selectable, kioskPhoneDetailInteractor.getEnterprise());
    }

    @Override
    public void selectPublication(String selectable) {
        // Stores the mode before notifying the view, so later button callbacks and loadKiosk see
        // it.
        this.selectable = selectable;
        kioskPhoneDetailView.updateSelectable(this.selectable);
    }

}
