/*
 * Reads settings data from the session's enterprise and current user, and from the helper's full
 * language list.
 */
package dink.eu.dink.ui.settings.interactor;

import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Language;
import dink.eu.dink.model.LanguageHelper;
import dink.eu.dink.model.User;

import java.util.ArrayList;

public class SettingsInteractorImpl implements SettingsInteractor {

    @Override
    public Enterprise getEnterprise() {
        return SessionService.getEnterprise();
    }

    @Override
    public ArrayList<Language> getAllLanguages() {
        // Copies the helper's languages into a new ArrayList, so callers may change the list they
        // get.
        return new ArrayList<Language>(LanguageHelper.getAllLanguages());
    }


    @Override
    public User getCurrentUser() {
        return SessionService.getCurrentUser();
    }

    @Override
    public String getTermsOfUse() {
        // The terms of use are a field read from the session's enterprise.
        return SessionService.getEnterprise().realmGet$userTermsOfUse();
    }
}
