/*
 * Login screen. The button hands the typed e-mail to the presenter. The presenter's answer comes
 * back through initLoginWebView, and its dialog or field error through the other view methods. The
 * web view loads the identity server's page until it reaches the app's redirect URI, and that URL
 * goes to the presenter. Resume, pause, destroy and back are all forwarded to the presenter, which
 * also receives EventBus events.
 */
package dink.eu.dink.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import dink.eu.dink.R;
import dink.eu.dink.helpers.NetworkUtil;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.ui.login.interactor.LoginInteractorImpl;
import dink.eu.dink.ui.login.presenter.LoginPresenter;
import dink.eu.dink.ui.login.presenter.LoginPresenterImpl;
import dink.eu.dink.ui.login.view.LoginView;

import org.greenrobot.eventbus.EventBus;

/**
 * The e-mail form, then the identity server's page in a web view; the redirect to the app's
 * redirect URI goes back to the presenter.
 */
public class LoginActivity extends AppCompatActivity implements LoginView {

    private EditText emailEditText;
    private Button loginButton;
    private TextView messageTextView;
    private ProgressBar progressBar;
    private WebView loginWebView;

    private LoginPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        emailEditText = findViewById(R.id.et_login_email);
        loginButton = findViewById(R.id.btn_login);
        messageTextView = findViewById(R.id.tv_login_message);
        progressBar = findViewById(R.id.pb_login);
        loginWebView = findViewById(R.id.wv_login);
        // The lambda reads presenter only when tapped, so assigning it on the next line is early
        // enough. The raw field text is passed unchanged.
        loginButton.setOnClickListener(view -> presenter.loginButtonClicked(emailEditText.getText().toString()));
        presenter = new LoginPresenterImpl(this, new LoginInteractorImpl());

        // Without a connection the button waits for the NetworkStateChanged event.
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            loginButton.setVisibility(View.GONE);
            messageTextView.setText(R.string.login_no_connection);
            messageTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // EventBus throws on a second register. onPause here only forwards to the presenter, so
        // the check keeps a later resume from registering it again.
        if (!EventBus.getDefault().isRegistered(presenter)) {
            EventBus.getDefault().register(presenter);
        }
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish the activity unless the presenter does so.
        presenter.onBackPressed();
    }

    @Override
    public void showLoginButtonAndHideErrorMessage() {
        loginButton.setVisibility(View.VISIBLE);
        messageTextView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorDialogAndGoBackToLogin() {
        // Hiding the web view first brings the e-mail form back under the error dialog.
        loginWebView.setVisibility(View.GONE);
        Utility.showDialog(this, getString(R.string.error), getString(R.string.login_error), null, getString(R.string.ok), null);
    }

    @Override
    public void initLoginWebView(String authorizationUrl) {
        loginWebView.getSettings().setJavaScriptEnabled(true);
        loginWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(DKIdentityService.REDIRECT_URI)) {
                    loginWebView.setVisibility(View.GONE);
                    presenter.onIdentityServerCallback(url);
                    return true;
                }
                return false;
            }
        });
        // The view is shown before loading, so the identity server's page appears over the e-mail
        // form while it loads.
        loginWebView.setVisibility(View.VISIBLE);
        loginWebView.loadUrl(authorizationUrl);
    }

    @Override
    public void displayUsernameError() {
        emailEditText.setError(getString(R.string.login_email_invalid));
    }

    @Override
    public void showProgressBar(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public Activity getActivityFromView() {
        return this;
    }
}
