/*
 * Forwards each KioskDetailInteractor call to a shared service: the current kiosk and enterprise
 * go through SessionService's static methods, the collection lookup goes through KioskHelper, and
 * the toolbar check goes through the DisplayService singleton. It keeps no fields of its own, so
 * all state lives in those services and any two instances behave the same.
 */
package dink.eu.dink.ui.kiosk.interactor;

import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.KioskHelper;
import dink.eu.dink.model.interfaces.CollectionInterface;
import dink.eu.dink.model.interfaces.KioskInterface;

import java.util.ArrayList;

/**
 * Implementation of KioskDetailInteractor
 * @see KioskDetailInteractor
 */
public class KioskDetailInteractorImpl implements KioskDetailInteractor {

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
    public boolean checkIfKioskToolbarShouldBeShowed() {
        return DisplayService.getInstance().checkIfKioskToolbarShouldBeShowed();
    }
}
