/*
 * Screen contract the phone newsfeed detail presenter drives: it shows the loaded lists, reacts to
 * sync-status changes and exposes its host Activity for navigation.
 */
package dink.eu.dink.ui.newsfeed_phone.view;

import android.app.Activity;

import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.News;
import dink.eu.dink.model.Publication;

import java.util.ArrayList;

public interface NewsfeedPhoneDetailView {

    void syncStatusChanged();

    void showNewsRecentAndNewPublications(ArrayList<News> news, ArrayList<Publication> recentPubs, ArrayList<Publication> newPubs, Enterprise enterprise);

    void showKeyPublications(ArrayList<Publication> keyPublications);

    Activity getActivityFromView();
}
