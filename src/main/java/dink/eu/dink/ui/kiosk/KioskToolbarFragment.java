/*
 * Runs a side toolbar made of a column of action buttons and a list of kiosks, both filled by a
 * presenter that onCreateView creates and that calls back into this class's view methods. Kiosk
 * choices go up to the host activity through KioskToolbarFragmentListener, which attach requires.
 * Publication actions go to an optional delegate, which reports back through
 * KioskToolbarDefaultCallback, and that result decides whether the tapped button blinks. The
 * selected kiosk position and the expanded state are saved and restored through the instance-state
 * bundle. Expanding or collapsing resizes the activity's rl_main_toolbar container, not this
 * fragment's own root view.
 */
package dink.eu.dink.ui.kiosk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import dink.eu.dink.R;
import dink.eu.dink.adapters.KioskItemAdapter;
import dink.eu.dink.adapters.ToolbarItemAdapter;
import dink.eu.dink.classes.ToolbarItem;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.interfaces.KioskInterface;
import dink.eu.dink.ui.kiosk.interactor.KioskToolbarInteractorImpl;
import dink.eu.dink.ui.kiosk.presenter.KioskToolbarPresenter;
import dink.eu.dink.ui.kiosk.presenter.KioskToolbarPresenterImpl;
import dink.eu.dink.ui.kiosk.view.KioskToolbarView;

import java.util.ArrayList;

public class KioskToolbarFragment extends Fragment
        implements KioskToolbarView, ToolbarItemAdapter.KioskToolbarDelegate,
        KioskItemAdapter.KioskItemAdapterDelegate{

    /**
     * Bundle key under which toolbarExpanded is saved and restored.
     */
    public static final String KIOSK_TOOLBAR_EXPANDED = "kiosk_toolbar_expanded";
    @BindView(R.id.rv_kiosk_items) public RecyclerView kioskItemRecyclerView;
    @BindView(R.id.ib_kiosk_toolbar_logo) ImageButton logoImageButton;
    @BindView(R.id.rv_kiosk_toolbar) RecyclerView kioskToolbarRecyclerView;
    @BindView(R.id.rl_kiosk_toolbar_root)
    RelativeLayout kioskToolbarFragmentRelativeLayout;
    @BindView(R.id.rl_kiosk_toolbar_layout)
    RelativeLayout kioskToolbarRelativeLayout;
    /**
     * Bundle key under which selectedKioskPosition is saved and restored.
     */
    public static final String KIOSK_TOOLBAR_SELECTED_KIOSK_POSITION = "kiosk_toolbar_selected_kiosk_position";
    /**
     * Index of the highlighted row in the kiosk list; -1 is the starting value and also the value
     * updateFavoriteKiosk uses to mean the favorites.
     */
    private int selectedKioskPosition = -1;
    private KioskToolbarPresenter kioskToolbarPresenter;
    private KioskToolbarFragmentListener listener;
    private boolean toolbarExpanded = false;
    /**
     * A kiosk to open once; getKioskToShow reads it and clears it, so it is loaded by the next
     * onCreateView or handleKiosk call and never twice.
     */
    public KioskInterface kioskToShow = null;

    private KioskToolbarFragmentDelegate delegate;

    /**
     * Static, so every instance shares it and it outlives recreation of the fragment; the
     * presenter reaches it only through getShowingSubkiosk and setShowingSubkiosk.
     */
    private static Kiosk showingSubkiosk;

    /**
     * Optional; while it is null, the add-to-microsite, favorite and email buttons only close the
     * browser.
     */
    public void setDelegate(KioskToolbarFragmentDelegate delegate){
        this.delegate = delegate;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // State is restored before the presenter is built, so its first calls see the restored
        // position and expanded flag.
        if (savedInstanceState != null){
            selectedKioskPosition = savedInstanceState.getInt(KIOSK_TOOLBAR_SELECTED_KIOSK_POSITION);
            toolbarExpanded = savedInstanceState.getBoolean(KIOSK_TOOLBAR_EXPANDED);
        }
        // Clearing the shared flag makes only the first creation after the app opens force the
        // toolbar open, overriding any restored collapsed state.
        if (SessionService.appNewlyOpened){
            toolbarExpanded = true; // If it is a new session, always open the sidebar
            SessionService.appNewlyOpened = false;
        }
        View view = inflater.inflate(R.layout.fragment_kiosk_toolbar, container, false);
        // Views are bound before the presenter exists because its callbacks, such as
        // showToolbarItems and showKiosks, use the bound RecyclerViews.
        ButterKnife.bind(this, view);
        kioskToolbarPresenter = new KioskToolbarPresenterImpl(this, new KioskToolbarInteractorImpl());
        kioskToolbarPresenter.loadToolbarItems();
        // Consumes the pending kiosk, passing null when none was set.
        kioskToolbarPresenter.loadKiosks(getKioskToShow());
        return view;
    }

    /**
     * Take-and-clear: with kioskToShow set to K, the first call returns K and leaves the field
     * null, and a second call returns null.
     */
    private KioskInterface getKioskToShow(){
        KioskInterface toShow = null;
        if (kioskToShow != null){
            toShow = kioskToShow;
            kioskToShow = null;
        }
        return toShow;
    }

    /**
     * Before onCreateView the presenter is null, so the pending kiosk stays stored and
     * onCreateView picks it up instead; a null pending kiosk triggers no load.
     */
    public void handleKiosk(){
        if (kioskToolbarPresenter != null){
            KioskInterface kioskToShow = getKioskToShow();
            if (kioskToShow != null){
                kioskToolbarPresenter.loadKiosks(kioskToShow);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        kioskToolbarPresenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter is paused before the framework's own pause handling runs.
        kioskToolbarPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        kioskToolbarPresenter.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KIOSK_TOOLBAR_SELECTED_KIOSK_POSITION, selectedKioskPosition);
        outState.putBoolean(KIOSK_TOOLBAR_EXPANDED, toolbarExpanded);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, or attaching fails with a ClassCastException;
        // later code calls listener without a null check.
        if (context instanceof KioskToolbarFragmentListener){
            listener = (KioskToolbarFragmentListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement " +
                    "KioskToolbarFragment.KioskToolbarFragmentListener");
        }
    }

    @Override
    public void updateColors(Enterprise enterprise) {
        // A null enterprise leaves the current colors and logo unchanged.
        if (enterprise != null){
            kioskItemRecyclerView.setBackgroundColor(enterprise.getToolbarExpandedUIColor());
            kioskToolbarRelativeLayout.setBackgroundColor(enterprise.getToolbarUIColor());
            if (enterprise.realmGet$enterpriseLogoUrl() != null){
                // The cache signature is the logo's last-change value, so Glide reuses the cached
                // image until that value changes.
                Glide.with(this).load(Utility.addTokenHeaderToUrl(enterprise.realmGet$enterpriseLogoUrl()))
                        .signature(new StringSignature(String.valueOf(enterprise.realmGet$enterpriseLogoLastChange())))
                        .into(logoImageButton);
            }
        }
    }

    @Override
    public void showToolbarItems(ArrayList<ToolbarItem> items) {
        // Later calls update the existing adapter in place; the first call creates the adapter,
        // makes this fragment its delegate and sets a vertical layout manager.
        if (kioskToolbarRecyclerView != null && kioskToolbarRecyclerView.getAdapter() != null){
            ((ToolbarItemAdapter)kioskToolbarRecyclerView.getAdapter()).updateToolbarItems(items);
        } else {
            ToolbarItemAdapter toolbarItemAdapter = new ToolbarItemAdapter(items);
            toolbarItemAdapter.kioskToolbarDelegate = this;
            kioskToolbarRecyclerView.setAdapter(toolbarItemAdapter);
            kioskToolbarRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    /**
     * kioskPosition is an index into kiosks, or -1 for the favorites, which are then shown. The
     * adapter must already exist.
     */
    @Override
    public void updateFavoriteKiosk(boolean updateKiosks, ArrayList<KioskInterface> kiosks, int kioskPosition) {
        // Example: with kioskPosition 2, row 2 is highlighted and kiosks.get(2) goes to the
        // listener; with -1, SessionService.getFavoriteKiosk() goes instead. With updateKiosks
        // false the adapter keeps its current list.
        if (updateKiosks){
            ((KioskItemAdapter)kioskItemRecyclerView.getAdapter()).updateKiosks(kiosks);
        }
        selectedKioskPosition = kioskPosition;
        ((KioskItemAdapter)kioskItemRecyclerView.getAdapter()).updateSelectedPosition(selectedKioskPosition);
        listener.onKioskItemClicked(selectedKioskPosition == -1 ? SessionService.getFavoriteKiosk() : kiosks.get(selectedKioskPosition));
    }

    @Override
    public void showKiosks(ArrayList<KioskInterface> kiosks) {
        // Same create-once pattern as showToolbarItems; the new adapter's delegate is this
        // fragment, so row clicks come back through kioskItemClicked and expandKioskRow.
        if (kioskItemRecyclerView != null && kioskItemRecyclerView.getAdapter() != null){
            ((KioskItemAdapter)kioskItemRecyclerView.getAdapter()).updateKiosks(kiosks);
        } else {
            KioskItemAdapter kioskItemAdapter = new KioskItemAdapter(kiosks);
            kioskItemAdapter.delegate = this;
            kioskItemRecyclerView.setAdapter(kioskItemAdapter);
            kioskItemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    @Override
    public void selectKiosk(KioskInterface kioskInterface, int position) {
        // Unlike kioskItemClicked, this also moves the highlight in the adapter before telling the
        // listener.
        selectedKioskPosition = position;
        ((KioskItemAdapter)kioskItemRecyclerView.getAdapter()).updateSelectedPosition(selectedKioskPosition);
        listener.onKioskItemClicked(kioskInterface);
    }

    @Override
    public void showToolbarMaximized(Enterprise enterprise) {
        // Requires an attached activity whose layout contains rl_main_toolbar.
        RelativeLayout parent = (RelativeLayout)getActivity().findViewById(R.id.rl_main_toolbar);
        // The width is 130dp when the enterprise hides kiosk names, and 300dp otherwise, including
        // when enterprise is null.
        if (enterprise != null && !enterprise.realmGet$displayKioskNames()){
            parent.getLayoutParams().width = (int) this.getResources().getDimension(R.dimen.size_130dp);
        } else {
            parent.getLayoutParams().width = (int) this.getResources().getDimension(R.dimen.size_300dp);
        }
        parent.requestLayout();
        kioskItemRecyclerView.setVisibility(View.VISIBLE);
        // Rows are rebound after the list becomes visible again.
        kioskItemRecyclerView.getAdapter().notifyDataSetChanged();
        toolbarExpanded = true;
    }

    @Override
    public void showToolbarMinimized() {
        RelativeLayout parent = (RelativeLayout)getActivity().findViewById(R.id.rl_main_toolbar);
        // At 70dp only the button column fits; the kiosk list is set to GONE so it takes no space.
        parent.getLayoutParams().width = (int) this.getResources().getDimension(R.dimen.size_70dp);
        parent.requestLayout();
        kioskItemRecyclerView.setVisibility(View.GONE);
        toolbarExpanded = false;
    }

    @Override
    public void showAddToMicrosite(ToolbarItemAdapter.ToolbarItemHolder holder) {
        DisplayService.getInstance().closeBrowser();
        if (delegate != null){
            delegate.addToMicrosite(new KioskToolbarDefaultCallback() {
                @Override
                public void onFinished(boolean value) {
                    // After the delegate finishes, the button blinks only while the delegate's
                    // isSelectable mode is "add_to_microsite".
                    updateKioskToolbarButtonBlinking(holder, delegate.isSelectable() != null
                            && delegate.isSelectable().equals("add_to_microsite"));
                }
            });
        }
    }

    @Override
    public void showKioskToolbar(boolean value) {
        // INVISIBLE hides the toolbar but keeps its space in the parent layout.
        kioskToolbarFragmentRelativeLayout.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getSelectedKioskPosition() {
        return selectedKioskPosition;
    }

    @Override
    public void setSelectedKioskPosition(int selectedKioskPosition) {
        this.selectedKioskPosition = selectedKioskPosition;
    }

    @Override
    public void kiosksAdded(ArrayList<KioskInterface> localKiosks, int pageDeliveredIndex, int pageSize) {
        // Paged additions are dropped if the kiosk adapter does not exist yet.
        if (kioskItemRecyclerView != null && kioskItemRecyclerView.getAdapter() != null){
            ((KioskItemAdapter)kioskItemRecyclerView.getAdapter()).kiosksAdded(localKiosks, pageDeliveredIndex, pageSize);
        }
    }

    @Override
    public boolean isToolbarExpanded() {
        return toolbarExpanded;
    }

    @Override
    public Kiosk getShowingSubkiosk() {
        return showingSubkiosk;
    }

    @Override
    public void setShowingSubkiosk(Kiosk kiosk) {
        // Writes the static field, so every instance sees the new value.
        showingSubkiosk = kiosk;
    }

    @Override
    public void expandKioskRow(int subkioskId) {
        kioskToolbarPresenter.expandKioskRow(subkioskId);
    }

    /**
     * Sets the item's blink flag, then asks the holder to redraw it; a null holder is ignored.
     */
    void updateKioskToolbarButtonBlinking(ToolbarItemAdapter.ToolbarItemHolder holder, boolean value){
        if (holder != null){
            holder.toolbarItem.setBlink(value);
            holder.updateBlinking();
        }
    }

    /**
     * Completion callback from the delegate; the favorite flow treats true as a reason to reload
     * the favorite kiosk.
     */
    public interface KioskToolbarDefaultCallback{
        void onFinished(boolean value);
    }

    @OnClick(R.id.ib_kiosk_toolbar_logo)
    public void logoButtonClicked(){
        kioskToolbarPresenter.onLogoButtonClicked();
    }

    @Override
    public void helpButtonClicked(final ToolbarItemAdapter.ToolbarItemHolder holder) {
    }

    @Override
    public void uninstallButtonClicked(final ToolbarItemAdapter.ToolbarItemHolder holder) {
    }

    @Override
    public void homeButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {
        // The home button behaves exactly like tapping the logo.
        logoButtonClicked();
    }

    @Override
    public void libraryButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {
        kioskToolbarPresenter.onLibraryButtonClicked(holder);
    }

    @Override
    public void favoriteButtonClicked(final ToolbarItemAdapter.ToolbarItemHolder holder) {
        DisplayService.getInstance().closeBrowser();
        if (delegate != null) {
            this.delegate.setFavoritePublication(new KioskToolbarDefaultCallback() {
                @Override
                public void onFinished(boolean value) {
                    // The button blinks only while the mode is "favorite", and a true result also
                    // refreshes the favorite kiosk through the presenter.
                    updateKioskToolbarButtonBlinking(holder, delegate.isSelectable() != null
                            && delegate.isSelectable().equals("favorite"));
                    if (value){
                        kioskToolbarPresenter.refreshFavoriteKiosk();
                    }
                }
            });
        }
    }

    @Override
    public void emailButtonClicked(final ToolbarItemAdapter.ToolbarItemHolder holder){
        DisplayService.getInstance().closeBrowser();
        if (delegate != null){
            delegate.sendEmailPublication(new KioskToolbarDefaultCallback(){
                @Override
                public void onFinished(boolean value) {
                    // The button blinks only while the delegate's mode is "send_email".
                    updateKioskToolbarButtonBlinking(holder, delegate.isSelectable() != null
                            && delegate.isSelectable().equals("send_email"));
                }
            });
        }

    }

    @Override
    public void micrositeButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder){
        // The delegate's current mode is passed on, or null when no delegate is set.
        kioskToolbarPresenter.onMicrositeButtonClicked(holder, delegate != null ? delegate.isSelectable() : null);
    }

    @Override
    public void syncButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder){
        kioskToolbarPresenter.onSyncButtonClicked();
    }

    @Override
    public Activity getActivityFromView(){
        return getActivity();
    }

    public interface KioskToolbarFragmentListener {
        void onKioskItemClicked(KioskInterface kioskInterface);
    }

    @Override
    public void kioskItemClicked(KioskInterface kioskInterface, int position) {
        // The listener is told before the position is stored, and the adapter's highlight is not
        // moved here.
        DisplayService.getInstance().closeBrowser();
        listener.onKioskItemClicked(kioskInterface);
        selectedKioskPosition = position;
    }

    /**
     * The host's publication actions; isSelectable returns a mode string that the click handlers
     * compare with "add_to_microsite", "favorite" and "send_email".
     */
    public interface KioskToolbarFragmentDelegate {
        void addToMicrosite(KioskToolbarDefaultCallback listener);
        String isSelectable();
        void setFavoritePublication(KioskToolbarDefaultCallback listener);
        void sendEmailPublication(KioskToolbarDefaultCallback listener);
        void setPreparedPublication(KioskToolbarDefaultCallback listener);
        void uninstallPublication(KioskToolbarDefaultCallback listener);
    }

}
