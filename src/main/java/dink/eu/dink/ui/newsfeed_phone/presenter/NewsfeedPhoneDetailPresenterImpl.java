/*
 * Presents the phone newsfeed detail screen by pulling news and publication lists from the
 * interactor and handing them to the view. It also turns item clicks into navigation or browser
 * openings. It listens on the default EventBus only between onResume and onPause, so sync events
 * reload content only while the screen is in the foreground. Taps on a news item's text or image
 * open its external link or its message, and then record a visit.
 */
package dink.eu.dink.ui.newsfeed_phone.presenter;

import dink.eu.dink.events.ContentSynced;
import dink.eu.dink.events.SynchronizationStatusChanged;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.News;
import dink.eu.dink.model.NewsVisit;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.ui.main.MainActivity;
import dink.eu.dink.ui.newsfeed.interactor.NewsfeedDetailInteractor;
import dink.eu.dink.ui.newsfeed_phone.view.NewsfeedPhoneDetailView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsfeedPhoneDetailPresenterImpl implements NewsfeedPhoneDetailPresenter {

    private NewsfeedPhoneDetailView newsfeedPhoneDetailView;

    private NewsfeedDetailInteractor newsfeedDetailInteractor;

    public NewsfeedPhoneDetailPresenterImpl(NewsfeedPhoneDetailView view, NewsfeedDetailInteractor newsfeedDetailInteractor) {

        this.newsfeedPhoneDetailView = view;

        this.newsfeedDetailInteractor = newsfeedDetailInteractor;
    }

    /**
     * Runs on the main thread because it updates the view. A completed sync refreshes both the
     * news/recent/new sections and the key publications.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentSynced event) {
        loadNewsRecentAndNewPublications();
        loadKeyPublications();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SynchronizationStatusChanged event) {
        newsfeedPhoneDetailView.syncStatusChanged();
    }

    @Override
    public void onResume() {
        // Registers before loading, so a sync that finishes right afterwards still reaches
        // onEvent. onResume itself does not reload key publications; a ContentSynced event does.
        EventBus.getDefault().register(this);
        loadNewsRecentAndNewPublications();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Drops the view reference. The loads and click handlers dereference it, so none of them
        // should run after this.
        newsfeedPhoneDetailView = null;
    }

    @Override
    public void loadNewsRecentAndNewPublications() {
        newsfeedPhoneDetailView.showNewsRecentAndNewPublications(newsfeedDetailInteractor.getNews(), newsfeedDetailInteractor.getRecentPublications(), newsfeedDetailInteractor.getNewPublications(), SessionService.getEnterprise());
    }

    @Override
    public void loadKeyPublications() {
        newsfeedPhoneDetailView.showKeyPublications(newsfeedDetailInteractor.getKeyPublications());
    }

    @Override
    public void onPublicationClicked(Publication publication) {
        PublicationHelper.publicationItemSelected(publication, null, null);
    }

    @Override
    public void onKioskClicked(Kiosk kiosk) {
        // The cast assumes the hosting activity is a MainActivity. A null result, for example when
        // the view is not attached, skips the navigation.
        MainActivity activity = (MainActivity) newsfeedPhoneDetailView.getActivityFromView();
        if (activity != null) {
            activity.showKioskDetail();
            activity.showKioskToolbar(kiosk);
        }
    }

    @Override
    public void onPlayVideoClicked(News news) {
        // Video taps open the asset URL and, unlike read-more and image taps, record no NewsVisit.
        DisplayService.getInstance().openBrowser(news.realmGet$assetUrl(), null);
    }

    @Override
    public void onReadMoreClicked(News news) {
        showContentInBrowser(news);
    }

    @Override
    public void onImageClicked(News news) {
        showContentInBrowser(news);
    }

    private void showContentInBrowser(News news) {
        // Prefers the external URL. Without one, the news message is passed as the second argument
        // instead. Either way, a NewsVisit is then created from the news reference.
        if (news.realmGet$externalUrl() != null) {
            DisplayService.getInstance().openBrowser(news.realmGet$externalUrl(), null);
        } else {
            DisplayService.getInstance().openBrowser(null, news.realmGet$message());
        }
        NewsVisit.create(news.realmGet$reference());
    }
}
