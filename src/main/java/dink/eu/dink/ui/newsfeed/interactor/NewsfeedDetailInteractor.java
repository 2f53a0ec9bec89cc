/*
 * Declares the data source for the newsfeed detail screen. Each parameterless call returns one
 * piece of it: the enterprise, news items, three publication lists, the current user, and the LMS
 * and CRM configuration.
 */
package dink.eu.dink.ui.newsfeed.interactor;

import dink.eu.dink.model.CrmConfiguration;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.LmsConfiguration;
import dink.eu.dink.model.News;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.User;

import java.util.ArrayList;

public interface NewsfeedDetailInteractor {

    Enterprise getEnterprise();

    ArrayList<News> getNews();

    ArrayList<Publication> getRecentPublications();

    ArrayList<Publication> getNewPublications();

    ArrayList<Publication> getKeyPublications();

    User getCurrentUser();

    LmsConfiguration getLmsConfiguration();

    CrmConfiguration getCrmConfiguration();

}
