/*
 * Drives the email-based login flow between the view, the identity service and the interactor.
 * loginButtonClicked validates the trimmed email and asks the view to open the authorization URL.
 * onIdentityServerCallback later exchanges the redirect's code for credentials using the username
 * stored by that earlier click. On success, an email that differs from the stored session email
 * triggers a database reset before the credentials are saved; then the keyboard is hidden and the
 * terms of use are checked. onDestroy nulls loginView, so callbacks that arrive later check it
 * before touching the UI.
 */
package dink.eu.dink.ui.login.presenter;

import android.content.Intent;

import dink.eu.dink.connect.Api;
import dink.eu.dink.events.NetworkStateChanged;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.LoginCredentials;
import dink.eu.dink.ui.login.DKIdentityService;
import dink.eu.dink.ui.login.interactor.LoginInteractor;
import dink.eu.dink.ui.login.view.LoginView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenterImpl implements LoginPresenter {

    private LoginView loginView;
    private LoginInteractor loginInteractor;
    private DKIdentityService identityService;
    /**
     * Trimmed email from the last login click. It is reused as the token request's username,
     * copied onto the returned credentials and compared in isNewUser.
     */
    private String username;

    public LoginPresenterImpl(LoginView loginView, LoginInteractor loginInteractor) {
        this.loginView = loginView;
        this.loginInteractor = loginInteractor;
        identityService = DKIdentityService.getInstance();
    }

    public void loginButtonClicked(String username) {
        this.username = username.trim();
        if (this.username.isEmpty() || !Utility.isValidEmail(this.username)) {
            loginView.displayUsernameError();
            return;
        }

        String authorizationUrl = identityService.createAuthorizationRequest(this.username);
        loginView.initLoginWebView(authorizationUrl);
    }

    public void onIdentityServerCallback(String completedRedirectUrl) {
        loginView.showProgressBar(true);

        // The redirect URL's code is exchanged for a token together with the username captured by
        // loginButtonClicked, so that method must have run first.
        String authorizationCode = identityService.extractCodeFromRedirectUrl(completedRedirectUrl);
        identityService.getToken(authorizationCode, this.username, new Api.IdentityServerCallback() {
            public void success(LoginCredentials loginCredentials) {

                // Null credentials skip saving, but the progress bar is still hidden below.
                if(loginCredentials != null) {
                    loginCredentials.setUsername(LoginPresenterImpl.this.username);

                    // For a new user, saving is passed as the reset's callback, so the credentials
                    // are written only when Utility.resetDatabase calls back rather than before
                    // the reset.
                    if (isNewUser()) {
                        SynchronizationService.getInstance().isFirstSync = true;
                        Utility.resetDatabase(false, () -> saveLoginCredentials(loginCredentials));
                    } else {
                        saveLoginCredentials(loginCredentials);
                    }
                }

                // onDestroy may already have nulled the view by the time the identity server
                // answers.
                if (loginView != null) {
                    loginView.showProgressBar(false);
                }
            }

            public void failure() {
                if (loginView == null) {
                    return;
                }
                loginView.showProgressBar(false);
                loginView.showErrorDialogAndGoBackToLogin();
            }
        });
    }

    private boolean isNewUser() {
        String currentUserEmail = loginInteractor.getCurrentUserEmail();
        return currentUserEmail == null || currentUserEmail.isEmpty() || !currentUserEmail.equals(LoginPresenterImpl.this.username);
    }

    private void saveLoginCredentials(LoginCredentials loginCredentials) {
        loginInteractor.saveCurrentUserLoginCredentials(loginCredentials);
        showTermsOfUse();
    }

    /**
     * The keyboard is hidden only while a view is attached, but the terms-of-use check always
     * runs.
     */
    private void showTermsOfUse() {
        if (loginView != null) {
            Utility.hideKeyboard(loginView.getActivityFromView().getCurrentFocus(), loginView.getActivityFromView());
        }
        DisplayService.getInstance().checkAndShowTermsOfUse();
    }

    /**
     * Back sends the user to the home screen as a new task instead of leaving the login screen for
     * a previous one.
     */
    @Override
    public void onBackPressed() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loginView.getActivityFromView().startActivity(startMain);
    }

    @Override
    public void onPause() {
        // Stops NetworkStateChanged delivery to onEvent while the screen is paused.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        loginView = null;
    }

    /**
     * Delivered on the main thread, so it may touch the view directly. A status of 0 changes
     * nothing; any other value restores the login button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkStateChanged event) {
        if (event.status != 0 && loginView != null) {
            loginView.showLoginButtonAndHideErrorMessage();
        }
    }
}
