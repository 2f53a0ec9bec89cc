/*
 * Implements LoginInteractor by delegating straight to static helpers: the current email comes
 * from SessionService, and credentials are stored through Utility.saveLoginCredentials.
 */
package dink.eu.dink.ui.login.interactor;

import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.LoginCredentials;

public class LoginInteractorImpl implements LoginInteractor {

    @Override
    public String getCurrentUserEmail() {
        return SessionService.getCurrentUserEmail();
    }

    @Override
    public void saveCurrentUserLoginCredentials(LoginCredentials loginCredentials) {
        Utility.saveLoginCredentials(loginCredentials);
    }

}
