/*
 * Declares the UI operations the login presenter drives: errors, progress, the login web view and
 * the hosting Activity.
 */
package dink.eu.dink.ui.login.view;

import android.app.Activity;

public interface LoginView {

    void showLoginButtonAndHideErrorMessage();

    void showErrorDialogAndGoBackToLogin();

    void initLoginWebView(String authorizationUrl);

    void displayUsernameError();

    void showProgressBar(boolean show);

    Activity getActivityFromView();
}
