/*
 * Declares what a kiosk detail screen must offer its caller: recoloring from an Enterprise,
 * reading and setting the search header height, toggling the sync image, the LMS, CRM and camera
 * buttons and the search header, showing collections, kiosk details and the kiosk background, and
 * reacting to a sync status string.
 */
package dink.eu.dink.ui.kiosk.view;

import android.app.Activity;

import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.interfaces.CollectionInterface;
import dink.eu.dink.model.interfaces.KioskInterface;

import java.util.ArrayList;

public interface KioskDetailView {
    void updateColors(Enterprise enterprise);

    Activity getActivityFromView();

    int getHeightOfSearchHeader();

    void setHeightOfSearchHeader(int headerHeight);

    void updateSelectable (String selectable);

    void showOrHideSearchSyncImageView(boolean isVisible);

    void showOrHideLmsImageButton(boolean isVisible);
    void showOrHideCrmImageButton(boolean isVisible);
    void showOrHideCameraImageButton(boolean isVisible);

    void showOrHideSearchHeader(boolean isVisible);

    void showKioskDetailFragment(boolean isVisible);
    void showKiosk(ArrayList<CollectionInterface> collections, String selectable);
    void showKioskDetails(KioskInterface kiosk);
    void showKioskBackground(KioskInterface kiosk, Enterprise enterprise);

    void syncStatusChanged(String syncStatus);
}
