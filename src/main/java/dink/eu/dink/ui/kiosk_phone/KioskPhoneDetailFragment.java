/*
 * Phone kiosk screen built as a passive view that forwards lifecycle and toolbar taps to a
 * presenter, which calls back into the show and update methods. Collections are shown twice and
 * kept in step: as a horizontal strip of names and as a ViewPager of pages with a row of dots.
 * Swiping the pager updates the dots, selects the matching name and scrolls the strip. Tapping a
 * name moves the pager, which then updates the strip in turn. Adapters are created on the first
 * show call and updated in place on later calls, so the show methods may be called repeatedly.
 */
package dink.eu.dink.ui.kiosk_phone;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import dink.eu.dink.R;
import dink.eu.dink.adapters.KioskCollectionNameAdapter;
import dink.eu.dink.adapters.KioskPhoneCollectionPagerAdapter;
import dink.eu.dink.adapters.ToolbarItemAdapter;
import dink.eu.dink.classes.ToolbarItem;
import dink.eu.dink.helper_classes.CenterLockListener;
import dink.eu.dink.helper_classes.SwitchPlus;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.interfaces.CollectionInterface;
import dink.eu.dink.model.interfaces.KioskInterface;
import dink.eu.dink.ui.kiosk_phone.interactor.KioskPhoneDetailInteractorImpl;
import dink.eu.dink.ui.kiosk_phone.presenter.KioskPhoneDetailPresenter;
import dink.eu.dink.ui.kiosk_phone.presenter.KioskPhoneDetailPresenterImpl;
import dink.eu.dink.ui.kiosk_phone.view.KioskPhoneDetailView;

import java.util.ArrayList;

public class KioskPhoneDetailFragment extends Fragment implements KioskPhoneDetailView, ToolbarItemAdapter.KioskToolbarDelegate,
        ViewPager.OnPageChangeListener, KioskCollectionNameAdapter.KioskCollectionNameAdapterDelegate {

    /**
     * Created in onCreateView; every delegate and lifecycle method below dereferences it, so none
     * of them may run before the view is created.
     */
    public KioskPhoneDetailPresenter kioskPhoneDetailPresenter;

    @BindView(R.id.rl_kiosk_detail_root)
    RelativeLayout kioskDetailFragmentRelativeLayout;

    @BindView(R.id.rl_kiosk_detail_top)
    RelativeLayout topHeaderRelativeLayout;

    @BindView(R.id.rv_kiosk_detail_collections)
    RecyclerView collectionsRecyclerView;

    @BindView(R.id.tv_kiosk_detail_accessibility)
    TextView accessibilityTextView;

    @BindView(R.id.s_kiosk_detail_accessibility)
    SwitchPlus accessibilitySwitch;

    @BindView(R.id.vp_kiosk_detail)
    ViewPager kioskViewPager;

    @BindView(R.id.ll_kiosk_detail_dots)
    LinearLayout dotsLinearLayout;

    @BindView(R.id.rv_kiosk_detail_toolbar)
    RecyclerView kioskToolbarRecyclerView;

    @BindView(R.id.iv_kiosk_background)
    ImageView backgroundImageView;

    /**
     * Kept so the previous listener can be removed before a new one is added; otherwise each
     * showCollections call would stack another scroll listener on the strip.
     */
    private CenterLockListener centerLockListener;

    public KioskPhoneDetailFragment() {}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kiosk_detail, container, false);
        ButterKnife.bind(this, view);

        // The presenter is built only after ButterKnife has filled the fields, because it receives
        // this view and loadToolbarItems runs straight away, so any callback it makes finds the
        // views bound.
        this.kioskPhoneDetailPresenter = new KioskPhoneDetailPresenterImpl(this, new KioskPhoneDetailInteractorImpl());

        this.kioskPhoneDetailPresenter.loadToolbarItems();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.kioskPhoneDetailPresenter.onResume();
    }

    @Override
    public void onDestroy() {
        // The presenter is told first so it can release its work while the fragment is still in a
        // valid state.
        this.kioskPhoneDetailPresenter.onDestroy();
        super.onDestroy();
    }


    //Public Methods

    @Override
    public void updateColors(Enterprise target) {
        //Toolbar
        if (target != null) {
            this.topHeaderRelativeLayout.setBackgroundColor(target.getToolbarExpandedUIColor());

            //Publication accessibility
            this.accessibilityTextView.setTextColor(target.getKioskNamesUIColor());
            // Same color as the kiosk names with 50% alpha, used for the switch track
            int colorWithTransparency = Color.parseColor(String.format("#80%s", target.realmGet$kioskNamesColor().substring(1)));
            // The second color is the first one with alpha 0x80 prepended: a kiosk names color of
            // "#1A2B3C" becomes "#801A2B3C", a half-transparent ARGB value. The string is expected
            // in "#RRGGBB" form, since substring(1) only drops the leading '#'.
            this.accessibilitySwitch.setThumbAndTrackColor(target.getKioskNamesUIColor(), colorWithTransparency);
        }
    }

    @Override
    public void showKioskDetails(KioskInterface kiosk) {

        //Change accessibility
        this.accessibilityTextView.setVisibility((kiosk != null && kiosk.getType().equals("basic")) ? View.VISIBLE : View.INVISIBLE);
        // Only "basic" kiosks show the accessibility label and switch; a null kiosk or any other
        // type hides both but keeps their space (INVISIBLE, not GONE).
        this.accessibilitySwitch.setVisibility((kiosk != null && kiosk.getType().equals("basic")) ? View.VISIBLE : View.INVISIBLE);
        // The checked state comes from the session, not from the kiosk: it is on only when the
        // session accessibility value is "confidential".
        this.accessibilitySwitch.setChecked(SessionService.publicationAccessibility.equals("confidential"));
    }

    @OnClick(R.id.s_kiosk_detail_accessibility)
    void accessibilitySwitchClicked() {
        // The switch itself is passed so the presenter can read or reset its checked state.
        this.kioskPhoneDetailPresenter.onAccessibilitySwitchClicked(this.accessibilitySwitch);
    }

    @Override
    public void showCollections(ArrayList<CollectionInterface> collections) {

        // The first call builds the adapter, layout manager and touch listener; later calls only
        // swap the data, so the listeners are never added twice.
        if (this.collectionsRecyclerView.getAdapter() == null) {//Initialize collections
            KioskCollectionNameAdapter kioskCollectionNameAdapter = new KioskCollectionNameAdapter(collections);
            kioskCollectionNameAdapter.delegate = this;
            collectionsRecyclerView.setAdapter(kioskCollectionNameAdapter);
            collectionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            collectionsRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    // Returning true while a drag is in progress takes the touch stream away from
                    // the items, so a swipe across the strip is not taken as a tap on a collection
                    // name.
                    return rv.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING;
                }
            });
        } else {//Update existing recyclerView
            final KioskCollectionNameAdapter tempAdapter = (KioskCollectionNameAdapter) collectionsRecyclerView.getAdapter();
            tempAdapter.updateCollections(collections);
        }

        // A one-element array stands in for a mutable flag, because the anonymous listener can
        // only capture effectively final locals.
        final boolean[] isRendering = {true};
        // Padding depends on the measured widths of the first and last items, which exist only
        // after layout, so the work waits for the next global layout pass.
        this.collectionsRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isRendering[0]) {
                    DisplayMetrics displayMetrics = Utility.getDisplayMetrics();
                    if (displayMetrics == null) {
                        // Returns without clearing the flag or removing the listener, so the
                        // padding is tried again on the next layout pass.
                        return;
                    }

                    // Pad both ends so the first and last items can be centered on screen
                    int halfScreenWidth = displayMetrics.widthPixels/2;
                    // Example: a 1080-pixel-wide screen gives a half width of 540; a first item
                    // 200 pixels wide gives a left padding of 440, putting that item's center at
                    // 540. The right padding uses the last item's width the same way.
                    int spacingSides = halfScreenWidth - ((KioskCollectionNameAdapter) KioskPhoneDetailFragment.this.collectionsRecyclerView.getAdapter()).firstItemWidth/2;
                    int spacingLast = halfScreenWidth - ((KioskCollectionNameAdapter) KioskPhoneDetailFragment.this.collectionsRecyclerView.getAdapter()).lastItemWidth/2;

                    KioskPhoneDetailFragment.this.collectionsRecyclerView.setPadding(spacingSides, 0, spacingLast, 0);
                    if (KioskPhoneDetailFragment.this.centerLockListener != null) {
                        KioskPhoneDetailFragment.this.collectionsRecyclerView.removeOnScrollListener(KioskPhoneDetailFragment.this.centerLockListener);
                    }
                    // The center lock listener gets the same half width, so snapping aims at the
                    // point the padding was computed for.
                    KioskPhoneDetailFragment.this.centerLockListener = new CenterLockListener(halfScreenWidth);
                    KioskPhoneDetailFragment.this.collectionsRecyclerView.addOnScrollListener(KioskPhoneDetailFragment.this.centerLockListener);
                    // Restores the adapter's selected name after the padding change, so the strip
                    // does not stay at its start after an update.
                    KioskPhoneDetailFragment.this.collectionsRecyclerView.scrollToPosition(((KioskCollectionNameAdapter) KioskPhoneDetailFragment.this.collectionsRecyclerView.getAdapter()).getSelectedPosition());

                    isRendering[0] = false;
                    // The flag and the removal together make each registered listener run its body
                    // once; each showCollections call registers a new one.
                    KioskPhoneDetailFragment.this.collectionsRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void showKiosk(ArrayList<CollectionInterface> collections, String selectable, Enterprise enterprise) {

        // The first call installs the adapter and page listener and draws the dots with page 0
        // marked; later calls reuse the adapter.
        if (this.kioskViewPager.getAdapter() == null) {

            KioskPhoneCollectionPagerAdapter kioskPhoneCollectionPagerAdapter = new KioskPhoneCollectionPagerAdapter(this.getContext(), collections, selectable);

            this.kioskViewPager.setAdapter(kioskPhoneCollectionPagerAdapter);
            this.kioskViewPager.addOnPageChangeListener(this);

            // White is used for the dots when no enterprise is given.
            String dotsColor = enterprise != null ? enterprise.realmGet$kioskNamesColor() : "#FFFFFF";
            Utility.addDotsToLayout(this.dotsLinearLayout, collections.size(), 0, dotsColor);

        } else {
            KioskPhoneCollectionPagerAdapter kioskPhoneCollectionPagerAdapter = ((KioskPhoneCollectionPagerAdapter) this.kioskViewPager.getAdapter());
            // Read before updateCollections, so it compares the old count with the new list: on
            // page 3 of 5, a new list of 5 stays on page 3, while a new list of 4 goes back to
            // page 0.
            int position = (this.kioskViewPager.getAdapter().getCount() == collections.size()) ? this.kioskViewPager.getCurrentItem() : 0;

            kioskPhoneCollectionPagerAdapter.updateCollections(collections, selectable);
            this.kioskViewPager.setAdapter(kioskPhoneCollectionPagerAdapter);//setAdapter need to be called here to update every item
            // Setting the adapter again resets the pager, so the saved position has to be restored
            // afterwards.
            this.kioskViewPager.setCurrentItem(position);

            String dotsColor = enterprise != null ? enterprise.realmGet$kioskNamesColor() : "#FFFFFF";
            // The dots are redrawn with the restored position marked, matching the page actually
            // shown.
            Utility.addDotsToLayout(this.dotsLinearLayout, collections.size(), position, dotsColor);
        }
    }

    @Override
    public void updateSelectable (String selectable) {

        // Requires showKiosk to have installed the pager adapter first; before that the adapter is
        // null.
        KioskPhoneCollectionPagerAdapter kioskPhoneCollectionPagerAdapter = ((KioskPhoneCollectionPagerAdapter) this.kioskViewPager.getAdapter());
        int position = this.kioskViewPager.getCurrentItem();

        kioskPhoneCollectionPagerAdapter.updateSelectable(selectable);
        this.kioskViewPager.setAdapter(kioskPhoneCollectionPagerAdapter);//setAdapter need to be called here to refresh the pages
        this.kioskViewPager.setCurrentItem(position);
    }

    @Override
    public void showToolbarItems(ArrayList<ToolbarItem> toolbarItems) {

        // The toolbar adapter is built once with horizontal layout; later calls only replace its
        // items.
        if(this.kioskToolbarRecyclerView != null && this.kioskToolbarRecyclerView.getAdapter() != null) {
            ((ToolbarItemAdapter) this.kioskToolbarRecyclerView.getAdapter()).updateToolbarItems(toolbarItems);
        } else {
            ToolbarItemAdapter toolbarItemAdapter = new ToolbarItemAdapter(toolbarItems, "small");
            // Taps on toolbar items come back through the KioskToolbarDelegate methods further
            // down.
            toolbarItemAdapter.kioskToolbarDelegate = this;
            this.kioskToolbarRecyclerView.setAdapter(toolbarItemAdapter);
            this.kioskToolbarRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false));
        }

    }


    //KioskPhoneDetailView Methods

    @Override
    public Activity getActivityFromView() {
        return this.getActivity();
    }

    @Override
    public void showKioskDetailFragment(boolean show) {
        // INVISIBLE hides the whole screen but keeps its layout space.
        this.kioskDetailFragmentRelativeLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showKioskBackground(KioskInterface kiosk, Enterprise enterprise) {

        String url = null;

        // Only "basic" kiosks carry background asset URLs, so only they are cast to Kiosk; any
        // other type or a null kiosk leaves url null.
        if (kiosk != null && kiosk.getType().equals("basic")) {
            Kiosk tempKiosk = (Kiosk) kiosk;

            // The URL is chosen for the current orientation, so it must be called again after a
            // rotation to switch images.
            if (Utility.isOrientationLandscape()) {
                url = tempKiosk.realmGet$assetBackgroundLandscapeUrl();
            } else {
                url = tempKiosk.realmGet$assetBackgroundPortraitUrl();
            }
        }

        if (url != null) {
            // The signature is the URL itself, so Glide's cached image is tied to that exact URL
            // and a new URL loads a fresh image.
            Glide.with(this.getContext()).load(url).signature(new StringSignature(url)).into(this.backgroundImageView);
            this.backgroundImageView.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the image from layout when there is nothing to show.
            this.backgroundImageView.setVisibility(View.GONE);
        }
    }

    //Toolbar
    @Override
    public void favoriteButtonClicked(ToolbarItemAdapter.ToolbarItemHolder collectionToolbarItemHolder) {
        // Favorite, email, microsite and sync taps go to the presenter; help, home, library and
        // uninstall taps are ignored on this screen.
        this.kioskPhoneDetailPresenter.onFavoriteButtonClicked(collectionToolbarItemHolder);
    }

    @Override
    public void helpButtonClicked(ToolbarItemAdapter.ToolbarItemHolder collectionToolbarItemHolder) {}

    @Override
    public void homeButtonClicked(ToolbarItemAdapter.ToolbarItemHolder collectionToolbarItemHolder) {}

    @Override
    public void libraryButtonClicked(ToolbarItemAdapter.ToolbarItemHolder collectionToolbarItemHolder) {}

    @Override
    public void emailButtonClicked(ToolbarItemAdapter.ToolbarItemHolder collectionToolbarItemHolder) {
        this.kioskPhoneDetailPresenter.onEmailButtonClicked(collectionToolbarItemHolder);
    }

    @Override
    public void micrositeButtonClicked(ToolbarItemAdapter.ToolbarItemHolder collectionToolbarItemHolder) {
        this.kioskPhoneDetailPresenter.onMicrositeButtonClicked(collectionToolbarItemHolder);
    }

    @Override
    public void uninstallButtonClicked(ToolbarItemAdapter.ToolbarItemHolder collectionToolbarItemHolder) {}

    @Override
    public void syncButtonClicked(ToolbarItemAdapter.ToolbarItemHolder collectionToolbarItemHolder) {
        // Unlike the other handlers, the sync handler does not pass the tapped item holder on.
        this.kioskPhoneDetailPresenter.onSyncButtonClicked();
    }


    //ViewPager Implementation
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every scroll frame of a swipe, so the dots, the selected name and the strip
        // position follow the page while the finger moves. The dot color comes from the session
        // enterprise here, not from the enterprise passed to showKiosk.
        Utility.addDotsToLayout(this.dotsLinearLayout, this.kioskViewPager.getAdapter().getCount(), position, SessionService.getEnterprise().realmGet$kioskNamesColor());
        ((KioskCollectionNameAdapter) this.collectionsRecyclerView.getAdapter()).updateSelectedPosition(position);
        this.collectionsRecyclerView.scrollToPosition(position);
    }

    //KioskCollectionNameAdapter delegate
    @Override
    public void collectionClicked(CollectionInterface collection, int position) {
        // Moving the pager fires onPageScrolled, which in turn updates the dots and the selected
        // name, so the strip is not updated directly here.
        this.kioskViewPager.setCurrentItem(position);
    }


    /**
     * All page tracking happens in onPageScrolled, so this and onPageScrollStateChanged stay
     * empty.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
