package dink.eu.dink.ui.search.presenter;

import android.widget.Button;

import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.Publication;

/**
 * Presenter for the search screen. The fragment passes the last submitted term on every resume
 * and the scope (all kiosks or the current kiosk) on every switch tap.
 */
public interface SearchPresenter {

    void onResume(String searchTerm);

    void onPause();

    void onDestroy();

    void onSearchTextSubmitted(String searchTerm);

    void onCancelClicked();

    void onCloseClicked();

    void updateSwitchButtons(Button allKiosksButton, Button thisKioskButton, boolean fromKiosk);

    void onPublicationClicked(Publication publication);

    void onKioskClicked(Kiosk kiosk);
}
