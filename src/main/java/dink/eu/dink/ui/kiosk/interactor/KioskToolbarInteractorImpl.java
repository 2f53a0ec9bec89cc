/*
 * Implements the toolbar contract with no state of its own by forwarding each call. Kiosks come
 * from KioskHelper's database query, the enterprise and favorite kiosk come through
 * SessionService, the microsite publications and toolbar visibility come through the
 * DisplayService singleton, and the tablet check comes through Utility. Because getAllKiosks hands
 * back RealmResults, callers get Realm's live, auto-updating results object and must use it on the
 * thread of the Realm that produced it.
 */
package dink.eu.dink.ui.kiosk.interactor;

import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.KioskHelper;
import dink.eu.dink.model.interfaces.KioskInterface;
import dink.eu.dink.model.interfaces.PublicationInterface;

import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * @see KioskToolbarInteractor
 */
public class KioskToolbarInteractorImpl implements KioskToolbarInteractor {

    @Override
    public RealmResults<Kiosk> getAllKiosks() {
        return KioskHelper.getAllKiosksFromDatabase();
    }

    @Override
    public Enterprise getEnterprise() {
        return SessionService.getEnterprise();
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
    public boolean isTablet() {
        return Utility.isTablet();
    }

    @Override
    public boolean checkIfKioskToolbarShouldBeShowed() {
        return DisplayService.getInstance().checkIfKioskToolbarShouldBeShowed();
    }
}
