/*
 * Contract the kiosk toolbar presenter uses to list all stored kiosks, read the enterprise and
 * favorite kiosk, clear that favorite, fetch the microsite publications, and check device type and
 * toolbar visibility.
 */
package dink.eu.dink.ui.kiosk.interactor;

import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.interfaces.KioskInterface;
import dink.eu.dink.model.interfaces.PublicationInterface;

import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * Interactor for the KioskToolbarPresenter
 *
 * @see dink.eu.dink.ui.kiosk.presenter.KioskToolbarPresenter
 */
public interface KioskToolbarInteractor {

    RealmResults<Kiosk> getAllKiosks();

    Enterprise getEnterprise();

    KioskInterface getFavoriteKiosk();

    void resetFavoriteKiosk();

    ArrayList<PublicationInterface> getMicrositePublications();

    boolean isTablet();

    boolean checkIfKioskToolbarShouldBeShowed();
}
