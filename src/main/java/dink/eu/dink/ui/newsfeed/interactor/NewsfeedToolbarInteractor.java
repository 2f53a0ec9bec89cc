/*
 * Declares what the newsfeed toolbar reads: key publications, the enterprise and the favorite
 * kiosk.
 */
package dink.eu.dink.ui.newsfeed.interactor;

import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.interfaces.KioskInterface;

import java.util.ArrayList;

public interface NewsfeedToolbarInteractor {

    ArrayList<Publication> getKeyPublications();

    Enterprise getEnterprise();

    KioskInterface getFavoriteKiosk();

}
