/*
 * Shows the newsfeed toolbar: a key-publications list, a logo button, and library, favorite and
 * admin/microsite buttons styled with the enterprise's colours. onCreateView binds the views,
 * builds a NewsfeedToolbarPresenterImpl around this fragment and a NewsfeedToolbarInteractorImpl,
 * and asks it to load key publications. The NewsfeedToolbarView methods below then update the
 * bound widgets. Button clicks and the resume, pause and destroy steps are forwarded to the
 * presenter, which exists only after onCreateView has run.
 */
package dink.eu.dink.ui.newsfeed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;

import dink.eu.dink.R;
import dink.eu.dink.adapters.KioskPublicationAdapter;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Publication;
import dink.eu.dink.ui.newsfeed.interactor.NewsfeedToolbarInteractorImpl;
import dink.eu.dink.ui.newsfeed.presenter.NewsfeedToolbarPresenter;
import dink.eu.dink.ui.newsfeed.presenter.NewsfeedToolbarPresenterImpl;
import dink.eu.dink.ui.newsfeed.view.NewsfeedToolbarView;

import java.util.ArrayList;

public class NewsfeedToolbarFragment extends Fragment implements NewsfeedToolbarView {

    /**
     * Public, and null until onCreateView creates it.
     */
    public NewsfeedToolbarPresenter newsfeedToolbarPresenter;

    /**
     * Filled by ButterKnife.bind in onCreateView; these fields must stay non-private so
     * NewsfeedToolbarFragment_ViewBinding can assign them.
     */
    @BindView(R.id.rv_newsfeed_toolbar)
    RecyclerView keyPublicationsRecyclerView;
    @BindView(R.id.rl_newsfeed_toolbar)
    RelativeLayout newsfeedToolbarRelativeLayout;
    @BindView(R.id.v_newsfeed_toolbar_line)
    View newsfeedToolbarLineView;
    @BindView(R.id.ib_newsfeed_toolbar_logo)
    ImageButton logoImageButton;
    @BindView(R.id.ll_newsfeed_toolbar_buttons)
    LinearLayout newsfeedToolbarButtonsLinearLayout;
    @BindView(R.id.ib_newsfeed_toolbar_library)
    ImageButton libraryImageButton;
    @BindView(R.id.ib_newsfeed_toolbar_favorite)
    ImageButton favoriteImageButton;
    @BindView(R.id.ib_newsfeed_toolbar_admin_microsite)
    ImageButton adminMicrositeImageButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newsfeed_toolbar, container, false);
        // Binding comes before loadKeyPublications so the fields are already set if any view
        // method below runs during that call.
        ButterKnife.bind(this, view);
        newsfeedToolbarPresenter = new NewsfeedToolbarPresenterImpl(this, new NewsfeedToolbarInteractorImpl());
        newsfeedToolbarPresenter.loadKeyPublications();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is told after super.onResume, whereas onPause tells it before
        // super.onPause, so its active period lies inside the resumed state.
        newsfeedToolbarPresenter.onResume();
    }

    @Override
    public void onPause() {
        newsfeedToolbarPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        newsfeedToolbarPresenter.onDestroy();
    }

    @OnClick(R.id.ib_newsfeed_toolbar_logo)
    void toolbarLogoClicked() {
        newsfeedToolbarPresenter.onToolbarLogoClicked();
    }

    @OnClick(R.id.ib_newsfeed_toolbar_library)
    void libraryButtonClicked() {
        newsfeedToolbarPresenter.onLibraryButtonClicked();
    }

    @OnClick(R.id.ib_newsfeed_toolbar_favorite)
    void favoriteButtonClicked() {
        newsfeedToolbarPresenter.onFavoriteButtonClicked();
    }

    @OnClick(R.id.ib_newsfeed_toolbar_admin_microsite)
    void adminMicrositeButtonClicked() {
        // Unlike the other handlers, this one passes the button itself to the presenter.
        newsfeedToolbarPresenter.onAdminMicrositeButtonClicked(adminMicrositeImageButton);
    }

    @Override
    public void updateColors(Enterprise enterprise) {
        // With a null enterprise nothing changes, so the layout's default colours and icons stay.
        if(enterprise != null) {
            newsfeedToolbarRelativeLayout.setBackgroundColor(enterprise.getToolbarUIColor());
            newsfeedToolbarLineView.setBackgroundColor(enterprise.getToolbarExpandedUIColor());
            libraryImageButton.setColorFilter(enterprise.getToolbarExpandedUIColor());
            favoriteImageButton.setColorFilter(enterprise.getToolbarExpandedUIColor());
            adminMicrositeImageButton.setColorFilter(enterprise.getToolbarExpandedUIColor());
            // The icon is chosen in this order: survey first, then analytics, then the admin
            // microsite icon. For example, with survey and analytics access both enabled and no
            // account hub, the survey icon is shown. With the account hub in use, the admin
            // microsite icon is shown whatever the other two flags are.
            if (enterprise.realmGet$userAccessToSurveywondersEnabled() && !enterprise.useAccountHub()) {
                adminMicrositeImageButton.setImageResource(R.drawable.kiosk_sidebar_survey_microsite);
            } else if (enterprise.realmGet$userAccessToAnalyticsEnabled() && !enterprise.useAccountHub()) {
                adminMicrositeImageButton.setImageResource(R.drawable.kiosk_sidebar_analytics);
            } else {
                adminMicrositeImageButton.setImageResource(R.drawable.kiosk_sidebar_admin_microsite);
            }

            // Without a logo URL, the button keeps whatever image it already has.
            if (enterprise.realmGet$enterpriseLogoUrl() != null) {
                // The signature is built from the logo's last-change value, so Glide's cache key
                // changes when that value changes and a stale cached logo is not shown in place of
                // a new one.
                Glide.with(this).load(Utility.addTokenHeaderToUrl(enterprise.realmGet$enterpriseLogoUrl()))
                        .signature(new StringSignature(String.valueOf(enterprise.realmGet$enterpriseLogoLastChange())))
                        .listener(new RequestListener<GlideUrl, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                                // Returning false from both callbacks leaves Glide's default
                                // handling in place, so Glide itself still puts the loaded image
                                // or error result on logoImageButton.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                return false;
                            }
                        }).into(logoImageButton);
            }
        }
    }

    @Override
    public void showKeyPublications(ArrayList<Publication> keyPublications) {
        // The first call creates the adapter and a vertical LinearLayoutManager. Later calls hand
        // the new list to the existing adapter instead of replacing it. Both paths pass null as
        // the adapter's second argument.
        if(keyPublicationsRecyclerView != null && keyPublicationsRecyclerView.getAdapter() != null) {
            ((KioskPublicationAdapter) keyPublicationsRecyclerView.getAdapter()).updatePublications(keyPublications, null);
        } else {
            KioskPublicationAdapter publicationAdapter = new KioskPublicationAdapter(keyPublications, null);
            keyPublicationsRecyclerView.setAdapter(publicationAdapter);
            keyPublicationsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    @Override
    public void showFavoriteOrAdminMicrositeButton(boolean hasFavoritePublications, boolean showAdminMicrositeButton) {
        // Show or hide Favorite and Admin Microsite buttons.
        favoriteImageButton.setVisibility(hasFavoritePublications ? View.VISIBLE : View.GONE);
        adminMicrositeImageButton.setVisibility(showAdminMicrositeButton ? View.VISIBLE : View.GONE);

        // Match the weight sum to the number of visible buttons.
        int weightSum = 1;
        // The count includes the library button, which this method never hides. Example: favorite
        // and admin buttons both shown gives 3, only one of them gives 2, and neither gives 1.
        if(hasFavoritePublications && showAdminMicrositeButton) {
            weightSum = 3;
        } else if(hasFavoritePublications || showAdminMicrositeButton) {
            weightSum = 2;
        }
        newsfeedToolbarButtonsLinearLayout.setWeightSum(weightSum);
        // The library icon is centred when it is the only button (weight sum 1) and pushed to the
        // end when it shares the row.
        libraryImageButton.setScaleType(newsfeedToolbarButtonsLinearLayout.getWeightSum() == 1 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_END);
    }

    @Override
    public Activity getActivityFromView() {
        // Fragment.getActivity returns null while the fragment is not attached, so callers get
        // null in that state.
        return getActivity();
    }
}
