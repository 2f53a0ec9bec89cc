/*
 * Implements the toolbar data source. The enterprise and favorite kiosk come straight from the
 * session, and the helper's key publications are copied into a new list, the same way the detail
 * interactor builds its key-publication list.
 */
package dink.eu.dink.ui.newsfeed.interactor;

import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.model.interfaces.KioskInterface;

import java.util.ArrayList;

public class NewsfeedToolbarInteractorImpl implements NewsfeedToolbarInteractor {

    @Override
    public ArrayList<Publication> getKeyPublications() {
        return new ArrayList<>(PublicationHelper.getAllKeyPublications());
    }

    @Override
    public Enterprise getEnterprise() {
        return SessionService.getEnterprise();
    }

    @Override
    public KioskInterface getFavoriteKiosk() {
        return SessionService.getFavoriteKiosk();
    }

}
