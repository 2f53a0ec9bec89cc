/*
 * Declares the login screen's user actions and lifecycle callbacks that a presenter must handle.
 */
package dink.eu.dink.ui.login.presenter;

public interface LoginPresenter {

    void loginButtonClicked(String username);

    void onIdentityServerCallback(String completedRedirectUrl);

    void onBackPressed();

    void onPause();

    void onDestroy();
}
