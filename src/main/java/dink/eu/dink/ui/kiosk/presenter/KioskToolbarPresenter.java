/*
 * Contract between the kiosk toolbar fragment and its presenter: resume, pause and destroy hooks,
 * loading toolbar items and kiosks around a current kiosk, expanding a kiosk row by index,
 * refreshing the favorite kiosk, and the microsite, library, logo and sync button handlers.
 */
package dink.eu.dink.ui.kiosk.presenter;

import dink.eu.dink.adapters.ToolbarItemAdapter;
import dink.eu.dink.model.interfaces.KioskInterface;

/**
 * Presenter for the KioskToolbarFragment
 *
 * @see dink.eu.dink.ui.kiosk.KioskToolbarFragment
 */
public interface KioskToolbarPresenter {
    void onResume();

    void loadToolbarItems();

    void loadKiosks(final KioskInterface currentKiosk);

    void expandKioskRow(final int index);

    void refreshFavoriteKiosk();

    void onMicrositeButtonClicked(final ToolbarItemAdapter.ToolbarItemHolder itemHolder, String publicationTitle);

    void onLibraryButtonClicked(final ToolbarItemAdapter.ToolbarItemHolder itemHolder);

    void onLogoButtonClicked();

    void onSyncButtonClicked();

    void onDestroy();

    void onPause();
}
