/*
 * Contract between the kiosk detail fragment and its presenter: lifecycle hooks, kiosk selection,
 * the LMS, CRM and camera button handlers and their visibility loaders, search submit and close,
 * header touches and the accessibility switch.
 */
package dink.eu.dink.ui.kiosk.presenter;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import dink.eu.dink.model.interfaces.KioskInterface;

/**
 * Presenter for the KioskDetailFragment
 */
public interface KioskDetailPresenter {
    void onDestroy();

    void onResume();

    void setKiosk(KioskInterface kiosk);

    void onLmsImageButtonClicked();

    void onCrmImageButtonClicked();

    void onCameraImageButtonClicked();

    void onSearchTextSubmitted(final String searchTerm);

    void loadLmsButton();

    void loadCrmButton();

    void loadCameraButton();

    void onCloseSearchClicked(View view);

    void onHeaderLayoutTouched(View view, MotionEvent event);

    void onAccessibilitySwitchClicked(SwitchCompat switchCompat);
}
