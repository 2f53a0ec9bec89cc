/*
 * Supplies the microsite screen's data by delegating to shared services: the session user and
 * enterprise, the publications queued for the microsite, every language and the network flag. It
 * holds no state of its own, so each call reads the current value from those services.
 */
package dink.eu.dink.ui.microsite.interactor;

import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Language;
import dink.eu.dink.model.LanguageHelper;
import dink.eu.dink.model.User;
import dink.eu.dink.model.interfaces.PublicationInterface;

import java.util.ArrayList;

public class MicrositeInteractorImpl implements MicrositeInteractor {

    @Override
    public Enterprise getEnterprise() {
        return SessionService.getEnterprise();
    }

    @Override
    public User getUser() {
        return SessionService.getCurrentUser();
    }

    @Override
    public ArrayList<PublicationInterface> getMicrositePublications() {
        return DisplayService.getInstance().getAddToMicrositePublications();
    }

    @Override
    public ArrayList<Language> getAllLanguages() {
        // Copies the language collection into a new ArrayList so the result matches the
        // interface's return type.
        return new ArrayList<>(LanguageHelper.getAllLanguages());
    }

    @Override
    public boolean isNetworkReachable() {
        return Utility.isNetworkReachable;
    }
}
