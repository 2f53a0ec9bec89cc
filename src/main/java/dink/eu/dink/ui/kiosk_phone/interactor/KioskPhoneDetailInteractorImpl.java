/*
 * Implements the kiosk detail interactor as thin pass-throughs with no state of its own. Session
 * values come from static SessionService calls, collections and the stored kiosk list come from
 * KioskHelper, and microsite publications and toolbar visibility come from the DisplayService
 * singleton. No value is cached here, so each call goes back to those services.
 */
package dink.eu.dink.ui.kiosk_phone.interactor;

import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.KioskHelper;
import dink.eu.dink.model.interfaces.CollectionInterface;
import dink.eu.dink.model.interfaces.KioskInterface;
import dink.eu.dink.model.interfaces.PublicationInterface;

import io.realm.RealmResults;

import java.util.ArrayList;

public class KioskPhoneDetailInteractorImpl implements KioskPhoneDetailInteractor {

    @Override
    public KioskInterface getCurrentKiosk() {
        return SessionService.getCurrentKiosk();
    }

    @Override
    public void setCurrentKiosk(KioskInterface ki) {
        SessionService.setCurrentKiosk(ki);
    }

    @Override
    public Enterprise getEnterprise() {
        return SessionService.getEnterprise();
    }

    @Override
    public ArrayList<CollectionInterface> getCollectionsForKiosk(KioskInterface ki) {
        return KioskHelper.getCollectionsForKiosk(ki);
    }

    @Override
    public KioskInterface getFavoriteKiosk() {
        return SessionService.getFavoriteKiosk();
    }

    @Override
    public void resetFavoriteKiosk() {
        SessionService.resetFavoriteKiosk();
    }

    @Override
    public ArrayList<PublicationInterface> getMicrositePublications() {
        return DisplayService.getInstance().getAddToMicrositePublications();
    }

    @Override
    public RealmResults<Kiosk> getAllKiosks() {
        // Returns Realm query results typed as Kiosk; callers that need a list of KioskInterface
        // copy them, as the presenter's refreshFavoriteKiosk does.
        return KioskHelper.getAllKiosksFromDatabase();
    }

    @Override
    public boolean checkIfKioskToolbarShouldBeShowed() {
        return DisplayService.getInstance().checkIfKioskToolbarShouldBeShowed();
    }
}
