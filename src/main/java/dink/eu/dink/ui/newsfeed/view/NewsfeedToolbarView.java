/*
 * Contract driven by NewsfeedToolbarPresenterImpl: it takes button visibility, key publications
 * and enterprise colors, and supplies the hosting activity for navigation.
 */
package dink.eu.dink.ui.newsfeed.view;

import android.app.Activity;

import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Publication;

import java.util.ArrayList;

public interface NewsfeedToolbarView {
    void showFavoriteOrAdminMicrositeButton(boolean shouldShow, boolean isAdmin);
    void showKeyPublications(ArrayList<Publication> keyPublications);
    void updateColors(Enterprise enterprise);
    Activity getActivityFromView();
}
