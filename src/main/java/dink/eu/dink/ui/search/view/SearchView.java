package dink.eu.dink.ui.search.view;

import android.app.Activity;

import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Publication;

import java.util.ArrayList;

/**
 * Operations the search presenter calls on the search screen: the result list, the status line,
 * the query field, the scope switch and the cancel button with its progress bar.
 */
public interface SearchView {

    void updateSearchPublications(ArrayList<Publication> publications);

    void updateColors(Enterprise enterprise);

    /**
     * Recolors the scope switch; the selected scope is read from the tag of the all-kiosks button.
     */
    void updateSwitchButtons(Enterprise enterprise);

    void updateStatusText(String newText);

    /**
     * With submit set, the text is submitted as if typed, which starts a search.
     */
    void updateSearchView(String newText, boolean submit);

    boolean isCancelButtonVisible();

    void showOrHideCancelButton(boolean show);

    Activity getActivityFromView();
}
