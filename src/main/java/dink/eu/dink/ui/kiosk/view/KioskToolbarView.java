/*
 * Declares what a kiosk toolbar screen must offer its caller: access to its Activity and Context,
 * showing the toolbar and switching it between maximized and minimized forms, storing the shown
 * subkiosk and the selected kiosk position, and showing, selecting, inserting and favoriting
 * kiosks and toolbar items. The getter and setter pairs let the view hold that selection state so
 * callers can read it back later.
 */
package dink.eu.dink.ui.kiosk.view;

import android.app.Activity;
import android.content.Context;

import dink.eu.dink.adapters.ToolbarItemAdapter;
import dink.eu.dink.classes.ToolbarItem;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.interfaces.KioskInterface;

import java.util.ArrayList;

public interface KioskToolbarView {

    Activity getActivityFromView();

    Context getContext();

    void showKioskToolbar(boolean show);

    Kiosk getShowingSubkiosk();

    void setShowingSubkiosk(Kiosk subkiosk);

    void updateColors(Enterprise enterprise);

    void selectKiosk(KioskInterface kiosk, int position);

    void kiosksAdded(ArrayList<KioskInterface> kiosks, int count, int addedAt);

    void showKiosks(ArrayList<KioskInterface> kiosks);

    void showToolbarItems(ArrayList<ToolbarItem> toolbarItems);

    void showToolbarMaximized(Enterprise enterprise);

    void showToolbarMinimized();

    void showAddToMicrosite(ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder);

    int getSelectedKioskPosition();

    void setSelectedKioskPosition(int selectedKioskPosition);

    boolean isToolbarExpanded();

    void updateFavoriteKiosk(boolean isFavorite, ArrayList<KioskInterface> kioskInterfaceList, int position);
}
