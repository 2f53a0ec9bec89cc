/*
 * Contract for the newsfeed detail screen, through which a presenter pushes news, recent and new
 * publications, custom action buttons, the user's avatar and name, sync status and enterprise
 * colors. It also lets the presenter show, hide and size the search header and its sync indicator,
 * and reach the hosting activity.
 */
package dink.eu.dink.ui.newsfeed.view;

import android.app.Activity;

import dink.eu.dink.classes.CustomActionButton;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.News;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.User;

import java.io.File;
import java.util.ArrayList;

public interface NewsfeedDetailView {
    Activity getActivityFromView();

    void showNews(ArrayList<News> newsArrayList);
    void showRecentPublications(ArrayList<Publication> recentPublications);
    void showNewPublications(ArrayList<Publication> newPublications);
    void showCustomActionButtons(ArrayList<CustomActionButton> customActionButtons);
    void showAvatarAndUsername(User user);
    void updateAvatarWithTemporaryImage(File temporary);
    void syncStatusChanged(String syncStatus);
    void updateColors(Enterprise enterprise);
    void showOrHideSearchSyncImageView(boolean show);
    void showOrHideSearchHeader(boolean show);
    void setHeightOfSearchHeader(int height);
    int getHeightOfSearchHeader();
}
