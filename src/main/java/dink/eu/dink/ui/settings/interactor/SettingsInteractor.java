/*
 * Declares what the settings presenter reads: the enterprise, every language, the current user and
 * the terms of use.
 */
package dink.eu.dink.ui.settings.interactor;

import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Language;
import dink.eu.dink.model.User;

import java.util.ArrayList;

public interface SettingsInteractor {
    Enterprise getEnterprise();
    ArrayList<Language> getAllLanguages();
    User getCurrentUser();
    String getTermsOfUse();
}
