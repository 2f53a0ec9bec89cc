/*
 * Contract for the phone newsfeed detail screen's presenter: lifecycle hooks, two content loads,
 * and click handlers for publications, kiosks and news items.
 */
package dink.eu.dink.ui.newsfeed_phone.presenter;

import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.News;
import dink.eu.dink.model.Publication;

public interface NewsfeedPhoneDetailPresenter {

    void onResume();

    void onPause();

    void onDestroy();

    void loadNewsRecentAndNewPublications();

    void loadKeyPublications();

    void onPublicationClicked(Publication publication);

    void onKioskClicked(Kiosk kiosk);

    void onPlayVideoClicked(News news);

    void onReadMoreClicked(News news);

    void onImageClicked(News news);

}
