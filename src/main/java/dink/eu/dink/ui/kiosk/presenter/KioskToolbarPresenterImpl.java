/*
 * Drives the kiosk sidebar by keeping an ordered list of kiosk rows and six toolbar buttons, and
 * pushing both to the view whenever content syncs, the screen resumes or the user taps something.
 * Kiosk rows form a tree: expanding a row inserts its subkiosks, sorted by name, right after it,
 * and collapsing other rows removes their descendants recursively while the view's selected
 * position is kept pointing at the same row. Toolbar buttons and the maximized or minimized
 * toolbar are handled only when the interactor reports a tablet. Event bus delivery is bound to
 * onResume and onPause, and onDestroy drops the view reference.
 */
package dink.eu.dink.ui.kiosk.presenter;

import dink.eu.dink.R;
import dink.eu.dink.adapters.ChooseToolbarActionAdapter;
import dink.eu.dink.adapters.ToolbarItemAdapter;
import dink.eu.dink.classes.ToolbarAction;
import dink.eu.dink.classes.ToolbarItem;
import dink.eu.dink.events.ContentSynced;
import dink.eu.dink.events.SynchronizationStatusChanged;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.KioskHelper;
import dink.eu.dink.model.interfaces.KioskInterface;
import dink.eu.dink.ui.kiosk.interactor.KioskToolbarInteractor;
import dink.eu.dink.ui.kiosk.view.KioskToolbarView;
import dink.eu.dink.ui.main.MainActivity;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter that keeps its own list state and updates the view and interactor it is given; the
 * view reference is cleared in onDestroy.
 */
public class KioskToolbarPresenterImpl implements KioskToolbarPresenter {

    private KioskToolbarView kioskToolbarView;
    private KioskToolbarInteractor kioskToolbarInteractor;

    /**
     * Flattened rows as shown in the view: kiosks sorted by sortOrder then name, with each
     * expanded kiosk's subkiosks placed directly after it. Its indices are the same positions the
     * view uses for selection and for kiosksAdded.
     */
    private ArrayList<KioskInterface> kiosks = new ArrayList<>();
    /**
     * The six buttons are looked up elsewhere by building a probe ToolbarItem with the name and
     * calling indexOf, so each lookup relies on ToolbarItem equality matching these entries.
     */
    private ArrayList<ToolbarItem> kioskToolbarItems = new ArrayList<>(Arrays.asList(
            new ToolbarItem("home", false, false, R.drawable.kiosk_sidebar_home),
            new ToolbarItem("library", false, false, R.drawable.kiosk_sidebar_library),
            new ToolbarItem("favorite", false, false, R.drawable.kiosk_sidebar_favorite),
            new ToolbarItem("microsite", true, false, R.drawable.kiosk_sidebar_microsite),
            new ToolbarItem("email", true, false, R.drawable.kiosk_sidebar_share),
            new ToolbarItem("sync", false, false, R.drawable.kiosk_sidebar_sync_red)
    ));

    public KioskToolbarPresenterImpl(KioskToolbarView kioskToolbarView, KioskToolbarInteractor kioskToolbarInteractor){
        this.kioskToolbarView = kioskToolbarView;
        this.kioskToolbarInteractor = kioskToolbarInteractor;
    }


    ///////////////////////////////////////////////////////////////////////////
    // EventBus Events
    ///////////////////////////////////////////////////////////////////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentSynced event) {
        // Delivered on the main thread because the subscription asks for ThreadMode.MAIN, so the
        // view can be updated directly.
        contentSynced();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SynchronizationStatusChanged event) {
        // Status of sync button in toolbar changed
        if (this.kioskToolbarInteractor.isTablet()){
            // The whole list is re-sent so the sync button can redraw its new state; on phones no
            // toolbar items are shown.
            this.kioskToolbarView.showToolbarItems(this.kioskToolbarItems);
        }
    }

    /**
     * Item colors are refreshed before the view recolors. Kiosks are reloaded with no selection
     * hint, so selection falls back to the view's current position, or to the first row on a
     * tablet. Last, loadToolbarItems applies the enterprise's microsite and email flags.
     */
    private void contentSynced(){
        // New content has been synced
        // Reset colors for new installed enterprise
        for (ToolbarItem item : this.kioskToolbarItems) {
            item.refreshColors();
        }
        this.kioskToolbarView.updateColors(this.kioskToolbarInteractor.getEnterprise());
        this.kioskToolbarView.showKioskToolbar(this.kioskToolbarInteractor.checkIfKioskToolbarShouldBeShowed());

        // Refresh kiosks
        loadKiosks(null);
        loadToolbarItems();
    }


    ///////////////////////////////////////////////////////////////////////////
    // LifeCycle
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onResume() {
        // Registration lasts only from resume to pause. EventBus throws if the same subscriber is
        // registered twice, so each onResume must be matched by onPause before the next one.
        EventBus.getDefault().register(this);

        this.kioskToolbarView.updateColors(this.kioskToolbarInteractor.getEnterprise());
        this.kioskToolbarView.showKioskToolbar(this.kioskToolbarInteractor.checkIfKioskToolbarShouldBeShowed());

        if (this.kioskToolbarInteractor.isTablet()) {
            // Library button
            int index = this.kioskToolbarItems.indexOf(new ToolbarItem("library"));
            if (index > -1) {
                ToolbarItem item = this.kioskToolbarItems.get(index);
                // The library button's selected state mirrors whether the view's toolbar is
                // expanded, so after a resume the button and the panel show the same state.
                item.setSelected(this.kioskToolbarView.isToolbarExpanded());
                this.kioskToolbarView.showToolbarItems(this.kioskToolbarItems);
            }

            if (this.kioskToolbarView.isToolbarExpanded()){
                this.kioskToolbarView.showToolbarMaximized(this.kioskToolbarInteractor.getEnterprise());
            }
            else {
                this.kioskToolbarView.showToolbarMinimized();
            }
        }

    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
    }


    ///////////////////////////////////////////////////////////////////////////
    // Toolbar Items
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void loadToolbarItems() {
        if (this.kioskToolbarInteractor.isTablet()){
            //  Load toolbar items and show/hide for microsite and email per enterprise.
            Enterprise enterprise = this.kioskToolbarInteractor.getEnterprise();
            // Without an enterprise the hidden flags keep their previous values, but the items are
            // still shown below.
            if (enterprise != null) {
                //  Microsite (hide)
                int microsite = this.kioskToolbarItems.indexOf(new ToolbarItem("microsite", false, false, -1));
                if (microsite > -1) {
                    ToolbarItem item = this.kioskToolbarItems.get(microsite);
                    // Microsite is hidden unless the enterprise uses the account hub; email, just
                    // below, is hidden unless it uses email.
                    item.setHidden(!enterprise.useAccountHub());
                }

                //  Email (hide)
                int email = this.kioskToolbarItems.indexOf(new ToolbarItem("email", false, false, -1));
                if (email > -1) {
                    ToolbarItem item = this.kioskToolbarItems.get(email);
                    item.setHidden(!enterprise.useEmail());
                }
            }

            this.kioskToolbarView.showToolbarItems(this.kioskToolbarItems);
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // KioskToolbar
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onDestroy() {
        // Lifecycle done. Set view to null.
        this.kioskToolbarView = null;
    }

    // Kiosks

    @Override
    public void loadKiosks(KioskInterface kiosk){
        // Put all kiosks in one ArrayList
        this.kiosks.clear();

        // The list was cleared first, so rows expanded earlier are dropped and expansion is
        // rebuilt further down. A null or empty result leaves the list empty.
        RealmResults<Kiosk> allKiosks = this.kioskToolbarInteractor.getAllKiosks();
        if (allKiosks != null && allKiosks.size() > 0){
            this.kiosks.addAll(allKiosks);
        }

        // Sort Kiosks based on sortOrder and alphabetically
        Collections.sort(this.kiosks, new Comparator<KioskInterface>() {
            @Override
            public int compare(KioskInterface lhs, KioskInterface rhs) {
                // A lower sortOrder comes first, and ties are ordered by name ignoring case.
                // Example: (1,"beta"), (1,"Alpha"), (0,"zeta") sorts to zeta, Alpha, beta.
                if (lhs.getSortOrder() != rhs.getSortOrder()){
                    return lhs.getSortOrder() - rhs.getSortOrder();
                }

                return lhs.getName().compareToIgnoreCase(rhs.getName());
            }
        });

        // Show the selected kiosk in toolbar
        int kioskRowIndex = -1;
        // A favorite kiosk is not a row in the list, so it is selected as position -1. A null
        // kiosk leaves the view's current selected position untouched.
        boolean isFavorite = (kiosk != null && kiosk.getType().equals("favorite"));
        if (kiosk != null){
            if (!isFavorite){
                kioskRowIndex = this.kiosks.indexOf(kiosk);
            }
            this.kioskToolbarView.setSelectedKioskPosition(kioskRowIndex);
        }
        this.kioskToolbarView.showKiosks(this.kiosks);


        if (this.kioskToolbarInteractor.isTablet()){
            // Show library button
            int library = this.kioskToolbarItems.indexOf(new ToolbarItem("library"));
            if (library > -1) {
                ToolbarItem item = this.kioskToolbarItems.get(library);
                // The library button is hidden whenever there are no kiosk rows.
                item.setHidden(this.kiosks.isEmpty());
            }

            // Show favorite button
            int favorite = this.kioskToolbarItems.indexOf(new ToolbarItem("favorite"));
            if (favorite > -1){
                ToolbarItem item = this.kioskToolbarItems.get(favorite);
                // While the favorite kiosk is the one shown, the button switches to the unfavorite
                // icon; otherwise it uses the normal icon.
                item.setIconId(isFavorite ? R.drawable.kiosk_sidebar_unfavorite : R.drawable.kiosk_sidebar_favorite);
            }
            this.kioskToolbarView.showToolbarItems(this.kioskToolbarItems);
        }

        if (this.kiosks.size() > 0) {
            // Expand Kiosk if needed
            Kiosk kioskToExpand;
            // A basic kiosk that was passed in is the target. Otherwise the view's remembered
            // showing subkiosk is restored, so a reload keeps the same branch open.
            if (kiosk != null && kiosk.getType().equals("basic")) {
                // Set the kiosk that will be showed so we can expand and select it later
                kioskToExpand = (Kiosk) kiosk;
            }
            else {
                kioskToExpand = this.kioskToolbarView.getShowingSubkiosk();
            }

            // A subkiosk's row exists only after its parent has been expanded. Each hierarchy
            // entry found in the list is therefore selected and expanded in list order, and that
            // expansion inserts the rows that later entries are looked up in.
            if (kioskToExpand != null && kioskToExpand.realmGet$parentKiosk() != null) {
                // First expand all kiosks from top to bottom to get the correct kiosk position in list for selection when it's a subkiosk
                ArrayList<Kiosk> subkioskListFromTop = KioskHelper.getSubkioskHierarchyList(kioskToExpand);
                for (Kiosk subkiosk : subkioskListFromTop) {
                    int subkioskIndex = this.kiosks.indexOf(subkiosk);
                    if (subkioskIndex > -1) {
                        this.kioskToolbarView.setSelectedKioskPosition(subkioskIndex);
                        this.expandKioskRow(subkioskIndex);
                    }
                }
            }

            // The selection is read back from the view because the expansions above may have moved
            // it.
            kioskRowIndex = this.kioskToolbarView.getSelectedKioskPosition();

            // Load and show the first Kiosk if available
            if (kioskRowIndex == -1 && !isFavorite && this.kioskToolbarInteractor.isTablet()) kioskRowIndex = 0;
            // The list is non-empty here, so clamping keeps the index valid: with 3 rows, a stored
            // position of 5 becomes 2.
            if (kioskRowIndex >= this.kiosks.size()){
                // Check if kioskRowIndex does not exceed the number of kiosks
                kioskRowIndex = this.kiosks.size() - 1;
            }

            // This KioskToolbar is used in MainActivity
            MainActivity mainActivity = null;
            if (this.kioskToolbarView.getActivityFromView() instanceof MainActivity) {
                mainActivity = (MainActivity) this.kioskToolbarView.getActivityFromView();
            }

            // On a phone a row is selected and expanded only while MainActivity shows the kiosk
            // detail. For a favorite, the kiosk itself is selected with index -1, and
            // expandKioskRow(-1) then does nothing.
            if (this.kioskToolbarInteractor.isTablet() || (mainActivity != null && mainActivity.getMainDetail().equals("fr_kiosk_detail"))){
                // Set selected kiosk and expand row
                this.kioskToolbarView.selectKiosk(isFavorite ? kiosk : (kioskRowIndex > -1 ? this.kiosks.get(kioskRowIndex) : null), kioskRowIndex);
                this.expandKioskRow(kioskRowIndex);
            }
        }
    }

    /**
     * Removes every descendant row of kiosk that is currently in the list, recursing into each
     * child before removing that child. The selected position is lowered by one for each removed
     * row above it. Example: selected 5 with children at 2 and 3; removing index 2 gives 4, then
     * the second child, now at index 2, gives 3, so the same row stays selected. If the selected
     * row itself is removed, the position is left as it is.
     */
    void minimizeKioskRow(Kiosk kiosk){
        if (kiosk.isValid() && kiosk.realmGet$subkiosks() != null && kiosk.realmGet$subkiosks().size() > 0){
            boolean sizeIsChanged = false;
            for (Kiosk subkiosk : kiosk.realmGet$subkiosks()) {
                // Realm objects that are no longer valid are skipped and are not looked up in the
                // list.
                int idx = subkiosk.isValid() ? this.kiosks.indexOf(subkiosk) : -1;
                if (idx > -1){
                    if (subkiosk.realmGet$subkiosks() != null && subkiosk.realmGet$subkiosks().size() > 0){
                        minimizeKioskRow(subkiosk);
                    }
                    if (this.kioskToolbarView.getSelectedKioskPosition() > idx){
                        this.kioskToolbarView.setSelectedKioskPosition(this.kioskToolbarView.getSelectedKioskPosition() - 1);
                    }

                    // Remove subkiosk from kiosks
                    this.kiosks.remove(idx);
                    sizeIsChanged = true;
                }
            }

            // The view is refreshed only when a row was actually removed, and the row at the
            // adjusted position is reselected. Nested calls refresh on their own as well.
            if (sizeIsChanged){
                this.kioskToolbarView.showKiosks(this.kiosks);
                this.kioskToolbarView.selectKiosk(this.kiosks.get(this.kioskToolbarView.getSelectedKioskPosition()), this.kioskToolbarView.getSelectedKioskPosition());
            }
        }
    }

    @Override
    public void expandKioskRow(int position){
        Kiosk kiosk = null;
        // Positions out of range, including -1, make this a no-op.
        if (position >= 0 && position < this.kiosks.size()) kiosk = (Kiosk) this.kiosks.get(position);
        if (kiosk == null) return;

        if (kiosk.isValid() && kiosk.realmGet$subkiosks() != null && kiosk.realmGet$subkiosks().size() > 0){
            this.kioskToolbarView.setShowingSubkiosk(kiosk);

            // Check if subkiosks are somewhere in list. If so then don't perform expand to prevent double list
            boolean subkiosksShowed = false;
            // If any child is already a row, the expansion stops here. Inserting again would
            // duplicate rows, and in this case other rows are not collapsed either.
            for (Kiosk subkiosk : kiosk.realmGet$subkiosks().sort("name", Sort.ASCENDING)) {
                if (subkiosk.isValid() && this.kiosks.indexOf(subkiosk) > -1){
                    subkiosksShowed = true;
                    break;
                }
            }
            if(subkiosksShowed){
                return;
            }

            // 1) Add subkiosks directly after position and sort them
            int addPosition = position + 1;
            for (Kiosk subkiosk : kiosk.realmGet$subkiosks().sort("name", Sort.ASCENDING)) {
                // Children go in right after the parent in name order. Example: a parent at 2 with
                // children "b" and "a" puts a at 3 and b at 4, and kiosksAdded gets position 2 and
                // count 2.
                this.kiosks.add(addPosition, subkiosk);
                addPosition++;
            }

            // 2) Update RecyclerView
            this.kioskToolbarView.kiosksAdded(this.kiosks, position, kiosk.realmGet$subkiosks().size());

            // 3) Minimize other kiosk rows if the kiosk is no subkiosk
            if (kiosk.realmGet$parentKiosk() == null){
                // Only a top-level kiosk collapses the others; expanding a subkiosk leaves its
                // ancestors open. The loop walks a snapshot because minimizeKioskRow removes from
                // the live list, and idx counts snapshot positions, so comparing it with position
                // still skips the expanded row.
                int idx = 0;
                for (KioskInterface otherKiosk : new ArrayList<>(this.kiosks)) {
                    if ((idx != position) && otherKiosk.getType().equals("basic")){
                        minimizeKioskRow((Kiosk) otherKiosk);
                    }
                    idx++;
                }
            }
        }
        else if (kiosk.realmGet$parentKiosk() != null){
            // This is a subkiosk
            this.kioskToolbarView.setShowingSubkiosk(kiosk);
        }
        else{
            // A top-level kiosk with no children clears the showing subkiosk and collapses every
            // other basic row.
            this.kioskToolbarView.setShowingSubkiosk(null);

            int idx = 0;
            for (KioskInterface otherKiosk : new ArrayList<>(this.kiosks)) {
                if ((idx != position) && otherKiosk.getType().equals("basic")){
                    minimizeKioskRow((Kiosk) otherKiosk);
                }
                idx++;
            }
        }
    }

    @Override
    public void refreshFavoriteKiosk(){
        // Favorites are reset in both branches. isReset is true only when favorites held
        // collections before and are empty after the reset; only then is the first row selected,
        // and otherwise the view's current position is kept.
        int selectedKioskPosition = this.kioskToolbarView.getSelectedKioskPosition();
        boolean isReset = false;
        if (!kioskToolbarInteractor.getFavoriteKiosk().getCollections().isEmpty()) {
            // When there is already a kiosk in favorites
            // Empty all kiosks in favorites
            this.kioskToolbarInteractor.resetFavoriteKiosk();

            if (kioskToolbarInteractor.getFavoriteKiosk().getCollections().isEmpty()) {
                // After resetting it favorites is empty
                isReset = true;
                selectedKioskPosition = 0;// Select the first kiosk again
            }
        } else {
            // No kiosk in favorites so reset all
            this.kioskToolbarInteractor.resetFavoriteKiosk();
        }
        this.kioskToolbarView.updateFavoriteKiosk(isReset, this.kiosks, selectedKioskPosition);

        if (this.kioskToolbarInteractor.isTablet()){
            // Show or hide the library button per nr of kiosks
            ToolbarItem libraryItem = null;
            int library = this.kioskToolbarItems.indexOf(new ToolbarItem("library"));
            if (library > -1){
                libraryItem = this.kioskToolbarItems.get(library);
                // Library visibility follows the row count, as it does in loadKiosks.
                libraryItem.setHidden(this.kiosks.isEmpty());
            }

            // Reset favorite button to normal icon when favorites is reset
            ToolbarItem favoriteItem = null;
            if (isReset){
                int favorite = this.kioskToolbarItems.indexOf(new ToolbarItem("favorite"));
                if (favorite > -1){
                    favoriteItem = this.kioskToolbarItems.get(favorite);
                    favoriteItem.setIconId(R.drawable.kiosk_sidebar_favorite);
                }
            }

            this.kioskToolbarView.showToolbarItems(this.kioskToolbarItems);
            // With exactly one kiosk the toolbar is forced to its minimized form.
            if (this.kiosks.size() == 1) this.kioskToolbarView.showToolbarMinimized();
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // KioskToolbar Item Clicks in Tablet
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onLibraryButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder){
        // Any open browser is closed first. The button's selected flag is then toggled and
        // redrawn, and the toolbar's size follows that new flag.
        DisplayService.getInstance().closeBrowser();

        // Set selected
        holder.toolbarItem.setSelected(!holder.toolbarItem.isSelected());
        holder.updateSelected();

        if (holder.toolbarItem.isSelected()){
            // Show toolbar maximized
            this.kioskToolbarView.showToolbarMaximized(this.kioskToolbarInteractor.getEnterprise());
        }
        else {
            // Show toolbar minimized
            this.kioskToolbarView.showToolbarMinimized();
        }
    }

    @Override
    public void onSyncButtonClicked(){
        // Start sync
        SynchronizationService.getInstance().startSyncWithInternetAvailable();
    }

    @Override
    public void onMicrositeButtonClicked(final ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder, final String senderInfo){
        // The choice popup appears only when no sender info is given and microsite publications
        // already exist; in every other case the add-publications view opens directly. Inside the
        // popup, actions are matched by name, and a null action or any other name does nothing.
        if (senderInfo == null && !this.kioskToolbarInteractor.getMicrositePublications().isEmpty()) {
            // Show microsite options
            DisplayService.getInstance().showToolbarActionPopup("customer", toolbarItemHolder.itemView, new ChooseToolbarActionAdapter.ChooseToolbarActionDelegate() {
                @Override
                public void didSelectAction(ToolbarAction action) {
                    if (action != null){
                        if (action.getName().equals("add_publications_to_microsite")){
                            // Add publications to microsite with mini kiosk browser
                            KioskToolbarPresenterImpl.this.kioskToolbarView.showAddToMicrosite(toolbarItemHolder);
                        }
                        else if (action.getName().equals("send_microsite")){
                            // Show Send microsite popup
                            DisplayService.getInstance().showMicrositeDialog();
                        }
                    }
                }
            });
        }
        else{
            // Add publications to microsite with mini kiosk browser
            this.kioskToolbarView.showAddToMicrosite(toolbarItemHolder);
        }
    }

    @Override
    public void onLogoButtonClicked(){
        // Assumes the view's activity is a MainActivity: any other activity fails the cast, while
        // null is skipped. The newsfeed toolbar is shown before its detail.
        MainActivity mainActivity = (MainActivity) this.kioskToolbarView.getActivityFromView();
        if (mainActivity != null){
            mainActivity.showNewsfeedToolbar();
            mainActivity.showNewsfeedDetail();
        }
    }
}
