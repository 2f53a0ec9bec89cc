/*
 * Contract the kiosk detail presenter uses to read and change the current kiosk, read the
 * enterprise, list a kiosk's collections and decide whether the kiosk toolbar is shown.
 */
package dink.eu.dink.ui.kiosk.interactor;

import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.interfaces.CollectionInterface;
import dink.eu.dink.model.interfaces.KioskInterface;

import java.util.ArrayList;

/**
 * Interactor for the KioskDetailFragment
 */
public interface KioskDetailInteractor {

    KioskInterface getCurrentKiosk();

    void setCurrentKiosk(KioskInterface ki);

    Enterprise getEnterprise();

    ArrayList<CollectionInterface> getCollectionsForKiosk(KioskInterface ki);

    boolean checkIfKioskToolbarShouldBeShowed();
}
