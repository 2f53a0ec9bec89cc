/*
 * Declares what a presenter calls on the phone kiosk detail screen. It can recolour the screen for
 * an enterprise and reach its Activity. It can set the selectable value, show toolbar items and
 * show or hide the detail fragment. It can also show a kiosk with its collections, details and
 * background.
 */
package dink.eu.dink.ui.kiosk_phone.view;

import android.app.Activity;

import dink.eu.dink.classes.ToolbarItem;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.interfaces.CollectionInterface;
import dink.eu.dink.model.interfaces.KioskInterface;

import java.util.ArrayList;

/**
 * Operations a presenter calls on the phone kiosk detail screen.
 */
public interface KioskPhoneDetailView {
    void updateColors(Enterprise enterprise);

    Activity getActivityFromView();

    void updateSelectable(String selectable);

    void showToolbarItems(ArrayList<ToolbarItem> toolbarItems);

    void showKioskDetailFragment(boolean show);
    void showKiosk(ArrayList<CollectionInterface> collections, String selectable, Enterprise enterprise);
    void showCollections(ArrayList<CollectionInterface> collections);
    void showKioskDetails(KioskInterface kiosk);
    void showKioskBackground(KioskInterface kiosk, Enterprise enterprise);
}
