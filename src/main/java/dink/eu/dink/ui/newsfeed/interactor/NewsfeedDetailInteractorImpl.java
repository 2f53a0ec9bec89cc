/*
 * Implements the detail data source by passing each call to a static session or helper accessor,
 * so each call reads current state instead of a value held by this class. News and key
 * publications are copied into new ArrayLists. The two limited publication lists are returned
 * exactly as the helper gives them.
 */
package dink.eu.dink.ui.newsfeed.interactor;

import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.model.CrmConfiguration;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.LmsConfiguration;
import dink.eu.dink.model.News;
import dink.eu.dink.model.NewsHelper;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.model.User;

import java.util.ArrayList;

public class NewsfeedDetailInteractorImpl implements NewsfeedDetailInteractor {

    @Override
    public Enterprise getEnterprise() {
        return SessionService.getEnterprise();
    }

    @Override
    public ArrayList<News> getNews() {
        // Copying gives the caller an ArrayList, as the interface requires, whatever collection
        // the helper returns.
        return new ArrayList<>(NewsHelper.getAllNews());
    }

    @Override
    public ArrayList<Publication> getRecentPublications() {
        // Asks the helper for 20 publications; getNewPublications passes the same count.
        return PublicationHelper.getFirstNPublicationsRecentlyOpened(20);
    }

    @Override
    public ArrayList<Publication> getNewPublications() {
        return PublicationHelper.getFirstNPublicationsNewlyUpdated(20);
    }

    @Override
    public ArrayList<Publication> getKeyPublications() {
        return new ArrayList<>(PublicationHelper.getAllKeyPublications());
    }

    @Override
    public User getCurrentUser() {
        return SessionService.getCurrentUser();
    }

    @Override
    public LmsConfiguration getLmsConfiguration() {
        return SessionService.getLmsConfiguration();
    }

    @Override
    public CrmConfiguration getCrmConfiguration() {
        return SessionService.getCrmConfiguration();
    }

}
