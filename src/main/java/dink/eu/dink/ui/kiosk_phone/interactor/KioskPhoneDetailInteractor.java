/*
 * Declares the data operations the phone kiosk detail screen needs: reading and replacing the
 * current kiosk, the enterprise, a kiosk's collections, the favorite kiosk and its reset,
 * microsite publications, every stored kiosk, and whether the kiosk toolbar should be shown.
 */
package dink.eu.dink.ui.kiosk_phone.interactor;

import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.interfaces.CollectionInterface;
import dink.eu.dink.model.interfaces.KioskInterface;
import dink.eu.dink.model.interfaces.PublicationInterface;

import io.realm.RealmResults;

import java.util.ArrayList;

public interface KioskPhoneDetailInteractor {

    KioskInterface getCurrentKiosk();

    void setCurrentKiosk(KioskInterface ki);

    Enterprise getEnterprise();

    ArrayList<CollectionInterface> getCollectionsForKiosk(KioskInterface ki);

    KioskInterface getFavoriteKiosk();

    void resetFavoriteKiosk();

    ArrayList<PublicationInterface> getMicrositePublications();

    RealmResults<Kiosk> getAllKiosks();

    boolean checkIfKioskToolbarShouldBeShowed();

}
