package dink.eu.dink.ui.login;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.R;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.ui.StartupActivity;
import dink.eu.dink.ui.main.MainActivity;
import dink.eu.dink.ui.terms_of_use.TermsOfUseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
    }

    private LoginActivity startApp() {
        Robolectric.buildActivity(StartupActivity.class).setup();
        Activity login = AppTestSupport.startNextActivity();
        assertTrue(login instanceof LoginActivity);
        return (LoginActivity) login;
    }

    private void signIn(LoginActivity login, String email) throws Exception {
        ((EditText) login.findViewById(R.id.et_login_email)).setText(email);
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.followIdentityPage(login.findViewById(R.id.wv_login));
    }

    @Test
    public void logsInThroughTheTermsOfUseToTheMainScreen() throws Exception {
        LoginActivity login = startApp();
        signIn(login, "alex.seller@dink.example");

        AppTestSupport.waitUntil("the terms of use", () -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
        Activity terms = AppTestSupport.startNextActivity();
        assertTrue(terms instanceof TermsOfUseActivity);
        assertEquals("alex.seller@dink.example", Utility.getCurrentUserEmail());
        assertFalse(Utility.isLoginSuccessful());

        terms.findViewById(R.id.btn_terms_confirm).performClick();
        AppTestSupport.waitUntil("the main screen", () -> org.robolectric.Shadows.shadowOf(terms).peekNextStartedActivity() != null);
        assertTrue(AppTestSupport.startNextActivity() instanceof MainActivity);
        assertTrue(Utility.isLoginSuccessful());
    }
}
