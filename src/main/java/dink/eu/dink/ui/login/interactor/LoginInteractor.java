/*
 * Abstracts reading the stored user email and saving login credentials.
 */
package dink.eu.dink.ui.login.interactor;

import dink.eu.dink.model.LoginCredentials;

public interface LoginInteractor {

    String getCurrentUserEmail();

    void saveCurrentUserLoginCredentials(LoginCredentials loginCredentials);
}
