/*
 * Declares what the newsfeed detail screen asks of its presenter. Load methods push data to the
 * view, and onResume, onPause and onDestroy are forwarded lifecycle hooks. The rest handle taps on
 * the avatar, username, settings, accessibility switch, publications, kiosks and news items, plus
 * search, custom action buttons and a touch handler that drags the search header open.
 */
package dink.eu.dink.ui.newsfeed.presenter;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import dink.eu.dink.classes.CustomActionButton;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.News;
import dink.eu.dink.model.Publication;

public interface NewsfeedDetailPresenter {

    void loadNews();

    void loadAvatarAndUsername();

    void loadRecentPublications();

    void loadNewPublications();

    void loadCustomActionButtons();

    void showSearchHeader();

    void onResume();

    void onPause();

    void onDestroy();

    void onAvatarClicked(View imageView);

    void onUsernameClicked(View textView);

    void onSettingsButtonClicked();

    void onAccessibilitySwitchClicked(SwitchCompat switchCompat);

    void onPublicationClicked(Publication publication);

    void onKioskClicked(Kiosk kiosk);

    void onPlayVideoClicked(News news);

    void onReadMoreClicked(News news);

    void onImageClicked(News news);

    void onSearchTextSubmitted(String queryString);

    void onCloseSearchClicked(View imageView);

    void onHeaderLayoutTouched( View view, MotionEvent motionEvent);

    void onCustomAccessButtonClicked(CustomActionButton buttonData);

}
