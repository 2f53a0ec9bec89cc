/*
 * Declares the toolbar presenter: lifecycle hooks, key-publication loading that the detail
 * presenter also calls, and four button handlers.
 */
package dink.eu.dink.ui.newsfeed.presenter;

import android.widget.ImageButton;

public interface NewsfeedToolbarPresenter {

    void loadKeyPublications();

    void onResume();

    void onPause();

    void onDestroy();

    void onToolbarLogoClicked();

    void onAdminMicrositeButtonClicked(ImageButton imageButton);

    void onFavoriteButtonClicked();

    void onLibraryButtonClicked();

}
