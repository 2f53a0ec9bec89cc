/*
 * Shows the detail header of one kiosk: its name and icon, an accessibility switch, the LMS, CRM
 * and camera buttons, a horizontal list of collections, a search toolbar with a sync indicator,
 * and a background image. The fragment acts as a passive view. onCreateView binds the views,
 * builds a KioskDetailPresenterImpl with its interactor and asks it to load the LMS and camera
 * buttons. From then on the presenter drives the screen through the KioskDetailView callbacks
 * below. Clicks, search submits, header touches, onResume and onDestroy all go back to the
 * presenter, which is only set once onCreateView has run.
 */
package dink.eu.dink.ui.kiosk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;

import dink.eu.dink.R;
import dink.eu.dink.adapters.KioskCollectionAdapter;
import dink.eu.dink.helper_classes.SwitchPlus;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.interfaces.CollectionInterface;
import dink.eu.dink.model.interfaces.KioskInterface;
import dink.eu.dink.ui.kiosk.interactor.KioskDetailInteractorImpl;
import dink.eu.dink.ui.kiosk.presenter.KioskDetailPresenter;
import dink.eu.dink.ui.kiosk.presenter.KioskDetailPresenterImpl;
import dink.eu.dink.ui.kiosk.view.KioskDetailView;

import java.util.ArrayList;

public class KioskDetailFragment extends Fragment implements KioskDetailView, SearchView.OnQueryTextListener, View.OnTouchListener {


    @BindView(R.id.rl_kiosk_detail_root)
    RelativeLayout kioskDetailFragmentRelativeLayout;

    @BindView(R.id.rl_kiosk_detail_top)
    RelativeLayout kioskHeaderRelativeLayout;

    @BindView(R.id.iv_kiosk_detail_image)
    ImageView kioskImageView;

    @BindView(R.id.tv_kiosk_detail_name)
    TextView kioskNameTextView;

    @BindView(R.id.tv_kiosk_detail_accessibility)
    TextView accessibilityTextView;

    @BindView(R.id.s_kiosk_detail_accessibility)
    SwitchPlus accessibilitySwitch;

    @BindView(R.id.ib_kiosk_detail_lms)
    ImageButton lmsImageButton;

    @BindView(R.id.ib_kiosk_detail_crm)
    ImageButton crmImageButton;

    @BindView(R.id.ib_kiosk_detail_camera)
    ImageButton cameraImageButton;

    @BindView(R.id.rv_kiosk_higher)
    RecyclerView kioskHigherRecyclerView;

    @BindView(R.id.rl_search_header)
    RelativeLayout searchTopHeaderRelativeLayout;

    @BindView(R.id.ll_search_toolbar)
    LinearLayout searchHeaderLinearLayout;

    @BindView(R.id.sv_search)
    SearchView searchSearchView;

    @BindView(R.id.iv_search_sync)
    ImageView searchSyncImageView;

    @BindView(R.id.ib_search_close)
    ImageButton searchCloseImageButton;

    @BindView(R.id.iv_kiosk_background)
    ImageView backgroundImageView;

    /**
     * Created in onCreateView, so it stays null until then; onResume, onDestroy and every click
     * handler dereference it without a check.
     */
    public KioskDetailPresenter kioskDetailPresenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_kiosk_detail, container, false);
        // Views are bound before the presenter is built so that any view callback the presenter
        // makes from the two load calls below finds the bound fields already set.
        ButterKnife.bind(this, view);
        kioskDetailPresenter = new KioskDetailPresenterImpl(this, new KioskDetailInteractorImpl());
        kioskDetailPresenter.loadLmsButton();
        kioskDetailPresenter.loadCameraButton();
        searchSearchView.setOnQueryTextListener(this);

        // Every touch on the header goes to onTouch, which hands it to the presenter.
        kioskHeaderRelativeLayout.setOnTouchListener(this);
        return view;
    }

    @Override
    public Activity getActivityFromView() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        kioskDetailPresenter.onResume();
    }

    @Override
    public void onDestroy() {
        // The presenter is told before the fragment finishes its own teardown.
        kioskDetailPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showKioskDetails(KioskInterface kiosk) {
        // A null name view means the views are not bound, and the whole update is skipped.
        if (kioskNameTextView != null) {

            if (kiosk != null) {
                // Only "basic" kiosks are cast to Kiosk to reach the icon URL and full name; every
                // other type shows just getName() with no icon.
                if (kiosk.getType().equals("basic")) {
                    Kiosk basicKiosk = (Kiosk)kiosk;
                    //Load Image
                    if (basicKiosk.realmGet$assetIconUrl() != null) {
                        kioskNameTextView.setText(basicKiosk.getKioskFullName());
                        Glide.with(getContext())
                                .load(basicKiosk.realmGet$assetIconUrl())
                                .signature(new StringSignature(String.valueOf(basicKiosk.realmGet$lastUpdate())))
                                .listener(new RequestListener<String, GlideDrawable>() {
                                    @Override
                                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                        showHideKioskImageViewVisibility(false);
                                        // On failure the icon is hidden, so the name moves back to
                                        // the left edge.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                        showHideKioskImageViewVisibility(true);
                                        return false; //if it is true no animation
                                    }
                                })
                                .into(kioskImageView);
                    } else {
                        kioskNameTextView.setText(kiosk.getName());
                        showHideKioskImageViewVisibility(false);
                    }
                } else {
                    kioskNameTextView.setText(kiosk.getName());
                    showHideKioskImageViewVisibility(false);
                }
            } else {
                showHideKioskImageViewVisibility(false);
            }

            // The label and switch appear only for basic kiosks. INVISIBLE keeps their space in
            // the layout, so the header does not shift between kiosk types.
            accessibilityTextView.setVisibility(kiosk != null && kiosk.getType().equals("basic") ? View.VISIBLE : View.INVISIBLE);
            accessibilitySwitch.setVisibility(kiosk != null && kiosk.getType().equals("basic") ? View.VISIBLE : View.INVISIBLE);
            // The switch is checked exactly when the session's publicationAccessibility is
            // "confidential".
            accessibilitySwitch.setChecked(SessionService.publicationAccessibility.equals("confidential"));
        }
    }

    /**
     * Shows the icon and indents the name by size_65dp to clear it, or hides the icon (GONE) and
     * sets the margin to 0.
     */
    void showHideKioskImageViewVisibility(boolean showOrHide) {
        // Glide callbacks can arrive after the fragment has been detached. getResources() would
        // throw in that state, so nothing is changed.
        if (!isAdded()) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) kioskNameTextView.getLayoutParams();
        if (showOrHide) {
            kioskImageView.setVisibility(View.VISIBLE);
            params.leftMargin = (int)getResources().getDimension(R.dimen.size_65dp);
        } else {
            kioskImageView.setVisibility(View.GONE);
            params.leftMargin = 0;
        }
        kioskNameTextView.setLayoutParams(params);
    }

    @Override
    public void updateColors(Enterprise enterprise) {
        if (enterprise != null) {
            kioskNameTextView.setTextColor(enterprise.getTitleTextUIColor());
            accessibilityTextView.setTextColor(enterprise.getTitleTextUIColor());
            // The track colour reuses the title colour with an alpha of 0x80. substring(1) drops
            // the leading character and "#80" is put in front, so "#FF0000" becomes "#80FF0000",
            // about 50% opaque red.
            accessibilitySwitch.setThumbAndTrackCheckedColor(enterprise.getTitleTextUIColor(), Color.parseColor(String.format("#80%s", enterprise.realmGet$titleTextColor().substring(1))));
            searchTopHeaderRelativeLayout.setBackgroundColor(enterprise.getToolbarExpandedUIColor());
            searchCloseImageButton.setColorFilter(enterprise.getKioskNamesUIColor());
        }
    }

    @Override
    public void showKiosk(ArrayList<CollectionInterface> kioskList, String selectableId) {
        // A null list leaves the current list unchanged.
        if (kioskList != null) {
            // An existing adapter is updated in place. On the first call, a new adapter is created
            // together with a horizontal layout manager.
            if (kioskHigherRecyclerView != null && kioskHigherRecyclerView.getAdapter() != null)
            {
                KioskCollectionAdapter adapter = (KioskCollectionAdapter) kioskHigherRecyclerView.getAdapter();
                adapter.updateCollections(kioskList, selectableId);
            } else {
                KioskCollectionAdapter adapter = new KioskCollectionAdapter(kioskList, selectableId);
                kioskHigherRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                kioskHigherRecyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void updateSelectable(String newGroupId) {
        // Relies on showKiosk having already installed the adapter.
        KioskCollectionAdapter adapter = (KioskCollectionAdapter) kioskHigherRecyclerView.getAdapter();
        adapter.updateSelectable(newGroupId);
    }

    @Override
    public void syncStatusChanged(String status) {
        // The icon is red only for "noConnection" and green for any other status.
        if (status.equals("noConnection")) {
            searchSyncImageView.setImageResource(R.drawable.kiosk_sidebar_sync_red);
        } else {
            searchSyncImageView.setImageResource(R.drawable.kiosk_sidebar_sync_green);
        }

        // The icon blinks only while the status is "syncing". Any other status stops a running
        // blink, so "syncing" shows a blinking green icon.
        if (status.equals("syncing")) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
            searchSyncImageView.startAnimation(animation);
        } else {
            searchSyncImageView.clearAnimation();
        }
    }

    @Override
    public void showKioskDetailFragment(boolean showOrHide) {
        kioskDetailFragmentRelativeLayout.setVisibility(showOrHide ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showOrHideSearchHeader(boolean showOrHide) {
        if (showOrHide) {
            searchHeaderLinearLayout.setVisibility(View.VISIBLE);
        } else {
            // The toolbar stays visible while the search field has focus, so hiding it cannot pull
            // the field away during typing. The sync icon is hidden either way.
            if (!searchSearchView.hasFocus()) {
                searchHeaderLinearLayout.setVisibility(View.GONE);
            }
            //Hide the sync image view
            showOrHideSearchSyncImageView(false);
        }
    }

    @Override
    public void showOrHideSearchSyncImageView(boolean showOrHide) {
        searchSyncImageView.setVisibility(showOrHide ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showOrHideLmsImageButton(boolean showOrHide) {
        // Besides turning INVISIBLE, a hidden button's width is set to 0 so that views placed
        // relative to it close the gap. A shown button gets size_60dp. This needs an attached
        // activity.
        lmsImageButton.setVisibility(showOrHide ? View.VISIBLE : View.INVISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lmsImageButton.getLayoutParams();
        layoutParams.width = showOrHide ? (int)getActivity().getResources().getDimension(R.dimen.size_60dp): 0;
        lmsImageButton.setLayoutParams(layoutParams);
    }

    @Override
    public void showOrHideCrmImageButton(boolean showOrHide) {
        crmImageButton.setVisibility(showOrHide ? View.VISIBLE : View.INVISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) crmImageButton.getLayoutParams();
        layoutParams.width = showOrHide ? (int)getActivity().getResources().getDimension(R.dimen.size_60dp): 0;
        crmImageButton.setLayoutParams(layoutParams);
    }

    @Override
    public void showOrHideCameraImageButton(boolean showOrHide) {
        cameraImageButton.setVisibility(showOrHide ? View.VISIBLE : View.INVISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cameraImageButton.getLayoutParams();
        layoutParams.width = showOrHide ? (int)getActivity().getResources().getDimension(R.dimen.size_60dp): 0;
        cameraImageButton.setLayoutParams(layoutParams);
    }

    @Override
    public int getHeightOfSearchHeader() {
        // Returns 0 until the toolbar has been laid out.
        return searchHeaderLinearLayout.getHeight();
    }

    @Override
    public void setHeightOfSearchHeader(int height) {
        // The toolbar's parent is a RelativeLayout, which is why the params are cast that way.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchHeaderLinearLayout.getLayoutParams();
        layoutParams.height = height;
        searchHeaderLinearLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void showKioskBackground(KioskInterface kiosk, Enterprise enterprise) {
        String assetBackgroundUrl = null;
        // A background exists only for basic kiosks, and the current orientation chooses between
        // the landscape and portrait URL. Either URL may be null.
        if (kiosk != null && kiosk.getType().equals("basic")) {
            Kiosk basicKiosk = (Kiosk)kiosk;
            if (Utility.isOrientationLandscape()) {
                assetBackgroundUrl = basicKiosk.realmGet$assetBackgroundLandscapeUrl() != null ? basicKiosk.realmGet$assetBackgroundLandscapeUrl(): null;
            }
            else {
                assetBackgroundUrl = basicKiosk.realmGet$assetBackgroundPortraitUrl() != null ? basicKiosk.realmGet$assetBackgroundPortraitUrl(): null;
            }
        }

        if (assetBackgroundUrl != null) {
            Glide.with(getContext())
                    .load(assetBackgroundUrl)
                    .signature(new StringSignature(assetBackgroundUrl))
                    .into(backgroundImageView);
            backgroundImageView.setVisibility(View.VISIBLE);
        } else {
            // Non-basic kiosks, a null kiosk or a missing URL remove the background view from the
            // layout. The enterprise argument is not used.
            backgroundImageView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.s_kiosk_detail_accessibility)
    void accessibilitySwitchClicked() {
        kioskDetailPresenter.onAccessibilitySwitchClicked(accessibilitySwitch);
    }

    @OnClick(R.id.ib_kiosk_detail_lms)
    void lmsImageButtonClicked() {
        kioskDetailPresenter.onLmsImageButtonClicked();
    }

    @OnClick(R.id.ib_kiosk_detail_crm)
    void crmImageButtonClicked() {
        kioskDetailPresenter.onCrmImageButtonClicked();
    }

    @OnClick(R.id.ib_kiosk_detail_camera)
    void cameraImageButtonClicked() {
        kioskDetailPresenter.onCameraImageButtonClicked();
    }

    @OnClick(R.id.ib_search_close)
    public void searchCloseButtonClicked(View view) {
        kioskDetailPresenter.onCloseSearchClicked(view);
    }

    @OnClick(R.id.sv_search)
    void searchClicked(View view) {

        // Clicking anywhere on the collapsed search view expands it into an editable field.
        searchSearchView.setIconified(false);
    }

    //Search view

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView also carry out its default submit behaviour.
        kioskDetailPresenter.onSearchTextSubmitted(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing does nothing by itself; a search only starts on submit.
        return false;
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        kioskDetailPresenter.onHeaderLayoutTouched(view, event);
        // Returning true consumes every header touch, so the header keeps receiving the rest of
        // each gesture after ACTION_DOWN.
        return true;
    }
}
