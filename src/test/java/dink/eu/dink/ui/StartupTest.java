/*
 * Tests a later app start. logIn builds the state a finished login leaves by calling the identity
 * service and the API directly, then saving the credentials and the login flag. start launches
 * StartupActivity and returns the activity it starts. Each test spoils the saved tokens first: one
 * checks that an expired token is refreshed before the sync, the other that a refused refresh asks
 * to log in again and logs out.
 */
package dink.eu.dink.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.R;
import dink.eu.dink.connect.Api;
import dink.eu.dink.events.NetworkStateChanged;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.LoginCredentials;
import dink.eu.dink.ui.login.DKIdentityService;
import dink.eu.dink.ui.login.LoginActivity;
import dink.eu.dink.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A later start of the app, once logged in. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private static final String EMAIL = "alex.seller@dink.example";

    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    /**
     * What a finished login leaves: the tokens of the identity service, the enterprise that the
     * terms gate fetched, and the login flag.
     */
    private LoginCredentials logIn() throws Exception {
        // The authorization URL is opened with redirects turned off, so the code can be read from
        // the redirect's Location header.
        String url = DKIdentityService.getInstance().createAuthorizationRequest(EMAIL);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        String code = DKIdentityService.getInstance().extractCodeFromRedirectUrl(connection.getHeaderField("Location"));
        // AtomicReference lets the callback's value reach the polling wait below; failure sets
        // nothing, so a refused exchange leaves the wait polling.
        AtomicReference<LoginCredentials> token = new AtomicReference<>();
        DKIdentityService.getInstance().getToken(code, EMAIL, new Api.IdentityServerCallback() {
            @Override
            public void success(LoginCredentials loginCredentials) {
                token.set(loginCredentials);
            }

            @Override
            public void failure() {
            }
        });
        AppTestSupport.waitUntil("the token", () -> token.get() != null);
        // The email goes into the saved credentials, where the refresh test later reads it back
        // through getCurrentUserEmail.
        token.get().setUsername(EMAIL);
        Utility.saveLoginCredentials(token.get());
        // Stays null until a callback answers, then holds true or false.
        AtomicReference<Boolean> enterprise = new AtomicReference<>();
        Api.getEnterpriseDetails(new Api.ApiDefaultCallback() {
            @Override
            public void success(JSONObject response) {
                enterprise.set(true);
            }

            @Override
            public void failure(JSONObject error) {
                enterprise.set(false);
            }
        });
        AppTestSupport.waitUntil("the enterprise", () -> enterprise.get() != null);
        assertTrue(enterprise.get());
        // The login flag is set last, after the tokens and the enterprise are in place.
        Utility.setLoginSuccessful();
        return token.get();
    }

    private Activity start() {
        // setup creates, starts and resumes StartupActivity; the activity it then starts is built
        // and returned.
        Robolectric.buildActivity(StartupActivity.class).setup();
        return AppTestSupport.startNextActivity();
    }

    private static boolean synced() {
        // A positive LAST_SYNC_DATE counts as a finished sync; -1 is the default when the key is
        // missing.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_preferences", Context.MODE_PRIVATE).getLong("LAST_SYNC_DATE", -1) > 0;
    }

    @Test
    public void aLaterStartWithAnExpiredTokenRefreshesItAndSyncs() throws Exception {
        LoginCredentials credentials = logIn();
        // Only the access token is spoiled; the refresh token still works.
        credentials.setAccessToken("expired");
        Utility.saveLoginCredentials(credentials);

        assertTrue(start() instanceof MainActivity);
        AppTestSupport.waitUntil("the sync with a refreshed token", StartupTest::synced);
        assertNotEquals("expired", Utility.getCurrentUserToken(false));
        // A refresh replaces both tokens, so the stored refresh token differs as well.
        assertNotEquals(credentials.getRefreshToken(), Utility.loadLoginCredentials().getRefreshToken());
        assertEquals(EMAIL, Utility.getCurrentUserEmail());
    }

    @Test
    public void aRefusedRefreshAsksToLogInAgainAndLogsOut() throws Exception {
        LoginCredentials credentials = logIn();
        credentials.setAccessToken("expired");
        // With the refresh token also spoiled, the refresh is refused.
        credentials.setRefreshToken("revoked");
        Utility.saveLoginCredentials(credentials);
        // Offline at the start (as the application found the network), the sync waits for the
        // network: the refusal then comes to the main screen, not to a screen still starting.
        Utility.isNetworkReachable = false;
        // As on a device, the start screen that finishes in onCreate is never resumed.
        Robolectric.buildActivity(StartupActivity.class).create();
        Activity main = AppTestSupport.startNextActivity();
        // Posting the network change lets the waiting sync run on the main screen.
        EventBus.getDefault().post(new NetworkStateChanged(1));

        AppTestSupport.waitUntil("the dialog", () -> main.getFragmentManager().findFragmentByTag("dialog") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) main.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        assertEquals(main.getString(R.string.login_error_login_again), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The user stays logged in while the dialog shows; only the positive button logs out.
        assertTrue(Utility.isLoginSuccessful());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Utility.isLoginSuccessful());
        assertTrue(AppTestSupport.startNextActivity() instanceof LoginActivity);
    }
}
