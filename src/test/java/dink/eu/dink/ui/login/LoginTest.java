/*
 * Drives the login screen. setUp starts StartupActivity, checks that it hands on to LoginActivity,
 * and builds that activity from the same intent. Tests type an email and press login. They then
 * follow the identity page, or feed the WebView client a redirect URL, and check the next screen,
 * the saved login state and the visible views.
 */
package dink.eu.dink.ui.login;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.R;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.ui.StartupActivity;
import dink.eu.dink.ui.main.MainActivity;
import dink.eu.dink.ui.terms_of_use.TermsOfUseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    /**
     * The controller is kept so the test can pause and resume the login screen after the terms are
     * refused.
     */
    private ActivityController<LoginActivity> loginController;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        Robolectric.buildActivity(StartupActivity.class).setup();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With no saved login, startup hands on to LoginActivity.
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        loginController = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        login = loginController.get();
    }

    private void typeAndLogIn(String email) {
        ((EditText) login.findViewById(R.id.et_login_email)).setText(email);
        // Validation and the identity page both start on this click.
        login.findViewById(R.id.btn_login).performClick();
    }

    private Activity signInAndWaitForTheNextScreen() throws Exception {
        typeAndLogIn("alex.seller@dink.example");
        // followIdentityPage runs the sign-in page shown in the WebView; the wait then polls for
        // the screen the login starts.
        AppTestSupport.followIdentityPage(login.findViewById(R.id.wv_login));
        AppTestSupport.waitUntil("the next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return AppTestSupport.startNextActivity();
    }

    /**
     * The terms of use are refused first (the sign-in is undone, back on the login screen), then
     * accepted on a second sign-in; a later start then goes straight to the main screen. One test,
     * as the stand-in remembers the acceptance.
     */
    @Test
    public void logsInThroughTheTermsOfUseToTheMainScreenOnlyOnceTheyAreAccepted() throws Exception {
        Activity terms = signInAndWaitForTheNextScreen();
        assertTrue(terms instanceof TermsOfUseActivity);
        assertEquals("alex.seller@dink.example", Utility.getCurrentUserEmail());

        // Cancel finishes the terms screen and clears the email, the token and the flag, while the
        // login screen stays open.
        terms.findViewById(R.id.btn_terms_cancel).performClick();
        assertTrue(terms.isFinishing());
        assertNull(Utility.getCurrentUserEmail());
        assertNull(Utility.getCurrentUserToken(false));
        assertFalse(Utility.isLoginSuccessful());
        assertNull(shadowOf(terms).peekNextStartedActivity());
        assertFalse(login.isFinishing());
        // Pausing and resuming brings the login screen back to the foreground, as when the terms
        // screen closes.
        loginController.pause().resume();

        terms = signInAndWaitForTheNextScreen();
        assertTrue(terms instanceof TermsOfUseActivity);
        // The flag is set only once the terms are confirmed.
        assertFalse(Utility.isLoginSuccessful());
        terms.findViewById(R.id.btn_terms_confirm).performClick();
        Activity finalTerms = terms;
        AppTestSupport.waitUntil("the main screen", () -> shadowOf(finalTerms).peekNextStartedActivity() != null);
        assertTrue(AppTestSupport.startNextActivity() instanceof MainActivity);
        assertTrue(Utility.isLoginSuccessful());

        // A fresh start now goes straight to the main screen.
        Robolectric.buildActivity(StartupActivity.class).setup();
        assertTrue(AppTestSupport.startNextActivity() instanceof MainActivity);
    }

    @Test
    public void anEmptyOrMalformedEmailShowsTheErrorAndNoSignInPage() {
        EditText email = login.findViewById(R.id.et_login_email);
        WebView webView = login.findViewById(R.id.wv_login);
        // A blank entry and an address whose domain has no dot must both be refused.
        for (String typed : new String[] {"  ", "alex.seller@dink"}) {
            // Clearing the error makes each check see only this attempt's error.
            email.setError(null);
            typeAndLogIn(typed);
            assertEquals(login.getString(R.string.login_email_invalid), String.valueOf(email.getError()));
            assertEquals(View.GONE, webView.getVisibility());
            assertNull(shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void aRefusedSignInShowsTheErrorDialogAndTheLoginButtonAgain() throws Exception {
        typeAndLogIn("alex.seller@dink.example");
        WebView webView = login.findViewById(R.id.wv_login);
        assertEquals(View.VISIBLE, webView.getVisibility());
        // The identity server redirects with a code that its token endpoint does not know.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, DKIdentityService.REDIRECT_URI + "?code=expired");
        // The failed token exchange answers in the background, so the test polls for the dialog.
        AppTestSupport.waitUntil("the error dialog", () -> login.getFragmentManager().findFragmentByTag("dialog") != null);

        AlertDialog dialog = (AlertDialog) ((DialogFragment) login.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        assertEquals(login.getString(R.string.login_error), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button hides the WebView and the progress bar and shows the login button
        // again, with no token saved and no screen started.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.pb_login).getVisibility());
        assertNull(Utility.getCurrentUserToken(false));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
