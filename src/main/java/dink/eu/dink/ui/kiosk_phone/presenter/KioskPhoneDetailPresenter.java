/*
 * Declares what the phone kiosk detail view forwards to its presenter: lifecycle hooks, clicks on
 * the accessibility switch and on the sync, favorite, microsite and email toolbar buttons, toolbar
 * loading, favorite refresh, and choosing the kiosk to display.
 */
package dink.eu.dink.ui.kiosk_phone.presenter;

import androidx.appcompat.widget.SwitchCompat;

import dink.eu.dink.adapters.ToolbarItemAdapter;
import dink.eu.dink.model.interfaces.KioskInterface;

public interface KioskPhoneDetailPresenter {

    void onResume();

    void onDestroy();

    void onAccessibilitySwitchClicked(SwitchCompat switchView);

    void onSyncButtonClicked();

    void onFavoriteButtonClicked(ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder);

    void onMicrositeButtonClicked(final ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder);

    void onEmailButtonClicked(ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder);

    void loadToolbarItems();

    void refreshFavoriteKiosk();

    void setKiosk(KioskInterface kiosk);

}
