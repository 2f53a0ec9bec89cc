/*
 * Phone newsfeed screen. A ViewPager pages through news, recent and new publications, with a row
 * of dots tracking the page, and a horizontal list shows key publications. onCreateView binds the
 * views, builds the presenter with a detail interactor and asks it to load both data sets; the
 * presenter then answers through the view methods. Lifecycle calls are forwarded to the presenter.
 * Taps from the pager's adapters come back through the delegate methods, which only forward them
 * to the presenter.
 */
package dink.eu.dink.ui.newsfeed_phone;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import dink.eu.dink.R;
import dink.eu.dink.adapters.KioskPublicationAdapter;
import dink.eu.dink.adapters.NewsfeedNewsAdapter;
import dink.eu.dink.adapters.NewsfeedPhonePagerAdapter;
import dink.eu.dink.adapters.NewsfeedPublicationAdapter;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.News;
import dink.eu.dink.model.Publication;
import dink.eu.dink.ui.newsfeed.interactor.NewsfeedDetailInteractorImpl;
import dink.eu.dink.ui.newsfeed_phone.presenter.NewsfeedPhoneDetailPresenter;
import dink.eu.dink.ui.newsfeed_phone.presenter.NewsfeedPhoneDetailPresenterImpl;
import dink.eu.dink.ui.newsfeed_phone.view.NewsfeedPhoneDetailView;

import java.util.ArrayList;

public class NewsfeedPhoneDetailFragment extends Fragment implements NewsfeedPhoneDetailView, NewsfeedNewsAdapter.NewsfeedNewsDelegate, NewsfeedPublicationAdapter.NewsfeedPublicationDelegate, ViewPager.OnPageChangeListener {
    @BindView(R.id.ll_newsfeed_dots) LinearLayout dotsToolbarLinearLayout;
    @BindView(R.id.vp_newsfeed) ViewPager newsfeedViewPager;
    @BindView(R.id.rv_newsfeed_key_publications) RecyclerView keyPublicationsRecyclerView;

    /**
     * Created in onCreateView, so the lifecycle forwards below expect the view to have been
     * created first.
     */
    private NewsfeedPhoneDetailPresenter newsfeedPhoneDetailPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newsfeed_detail, container, false);
        // Binding fills the three annotated fields that the view methods use, so it comes before
        // the presenter is built and asked to load.
        ButterKnife.bind(this, view);

        this.newsfeedPhoneDetailPresenter = new NewsfeedPhoneDetailPresenterImpl(this, new NewsfeedDetailInteractorImpl());
        this.newsfeedPhoneDetailPresenter.loadNewsRecentAndNewPublications();
        this.newsfeedPhoneDetailPresenter.loadKeyPublications();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter resumes after the fragment, and it pauses and is destroyed before the
        // fragment does.
        this.newsfeedPhoneDetailPresenter.onResume();
    }

    @Override
    public void onPause() {
        this.newsfeedPhoneDetailPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        this.newsfeedPhoneDetailPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Redraws one dot per page of the current adapter and highlights position, in the enterprise's
     * title text color. The pager adapter must already be set and the enterprise must be non-null.
     */
    private void updateDots(int position, Enterprise enterprise) {
        Utility.addDotsToLayout(this.dotsToolbarLinearLayout, this.newsfeedViewPager.getAdapter().getCount(), position, enterprise.realmGet$titleTextColor());
    }

    //VIEW INTERFACE
    @Override
    public void showNewsRecentAndNewPublications(ArrayList<News> newsArrayList, ArrayList<Publication> recentPublications, ArrayList<Publication> newPublications, Enterprise enterprise) {
        // On the first load index stays 0, so the dots start on the first page.
        int index = 0;
        if (this.newsfeedViewPager.getAdapter() == null) {
            NewsfeedPhonePagerAdapter newsfeedPhonePagerAdapter = new NewsfeedPhonePagerAdapter(getContext(), newsArrayList, recentPublications, newPublications);
            newsfeedPhonePagerAdapter.newsfeedNewsDelegate = this;
            newsfeedPhonePagerAdapter.newsfeedPublicationDelegate = this;
            this.newsfeedViewPager.setAdapter(newsfeedPhonePagerAdapter);
            // The page listener is added only when the adapter is first created, so reloads never
            // register it twice.
            this.newsfeedViewPager.addOnPageChangeListener(this);
        } else {
            NewsfeedPhonePagerAdapter newsfeedPhonePagerAdapter = (NewsfeedPhonePagerAdapter) this.newsfeedViewPager.getAdapter();
            // Setting the adapter again makes the pager rebuild its pages and can reset the
            // position, so the current page is saved first and restored after. For example, a
            // reload while on page 2 returns to page 2, and the dots highlight it.
            index = this.newsfeedViewPager.getCurrentItem();
            newsfeedPhonePagerAdapter.updateNewsfeedPhonePagerAdapter(newsArrayList, recentPublications, newPublications);
            this.newsfeedViewPager.setAdapter(newsfeedPhonePagerAdapter);
            this.newsfeedViewPager.setCurrentItem(index);
        }
        updateDots(index, enterprise);
    }

    @Override
    public void showKeyPublications(ArrayList<Publication> keyPublications) {
        // An empty list hides the whole row; otherwise the row is shown and filled.
        if (keyPublications.isEmpty()) {
            this.keyPublicationsRecyclerView.setVisibility(View.GONE);
        } else {
            this.keyPublicationsRecyclerView.setVisibility(View.VISIBLE);
            // The adapter and a horizontal layout manager are created for the first non-empty
            // list. Later lists update that adapter in place.
            if (this.keyPublicationsRecyclerView == null || this.keyPublicationsRecyclerView.getAdapter() == null) {
                KioskPublicationAdapter kioskPublicationAdapter = new KioskPublicationAdapter(keyPublications, null, "small");
                this.keyPublicationsRecyclerView.setAdapter(kioskPublicationAdapter);
                this.keyPublicationsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            } else {
                ((KioskPublicationAdapter) this.keyPublicationsRecyclerView.getAdapter()).updatePublications(keyPublications, null);
            }
        }
    }

    @Override
    public void syncStatusChanged() {
        // Before the first data load there is no pager adapter to notify, so the call is dropped.
        if (this.newsfeedViewPager.getAdapter() == null) {
            return;
        }
        ((NewsfeedPhonePagerAdapter) this.newsfeedViewPager.getAdapter()).syncStatusChanged();
    }

    @Override
    public Activity getActivityFromView() {
        // getActivity returns null while the fragment is not attached, which is why the click
        // handlers check for null.
        return getActivity();
    }

    //ADAPTER DELEGATES
    @Override
    public void playVideoClicked(News news) {
        // These delegate callbacks are wired to the pager adapter in
        // showNewsRecentAndNewPublications, and each forwards unchanged to the presenter.
        this.newsfeedPhoneDetailPresenter.onPlayVideoClicked(news);
    }

    @Override
    public void readMoreClicked(News news) {
        this.newsfeedPhoneDetailPresenter.onReadMoreClicked(news);
    }

    @Override
    public void imageClicked(News news) {
        this.newsfeedPhoneDetailPresenter.onImageClicked(news);
    }

    @Override
    public void publicationClicked(Publication publication) {
        this.newsfeedPhoneDetailPresenter.onPublicationClicked(publication);
    }

    @Override
    public void kioskClicked(Kiosk kiosk) {
        this.newsfeedPhoneDetailPresenter.onKioskClicked(kiosk);
    }

    //VIEW PAGER
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Dots are redrawn on every scroll callback, using the session's enterprise rather than
        // the one given at load time. Position is the index of the leftmost visible page, as
        // ViewPager defines it.
        updateDots(position, SessionService.getEnterprise());
    }

    /**
     * Left empty because onPageScrolled already keeps the dots in step.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
