package dink.eu.dink.ui.main;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.R;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.ui.StartupActivity;
import dink.stub.server.StubServer;

import java.net.URL;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Brings a test to the main screen as the user gets there: sign-in, terms of use, first sync and download. */
public final class MainScreen {

    private MainScreen() {
    }

    public static MainActivity open() throws Exception {
        AppTestSupport.startBackend();
        // The user allows what the main screen asks for on its start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        Robolectric.buildActivity(StartupActivity.class).setup();
        Activity login = AppTestSupport.startNextActivity();
        ((EditText) login.findViewById(R.id.et_login_email)).setText("alex.seller@dink.example");
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.followIdentityPage(login.findViewById(R.id.wv_login));
        AppTestSupport.waitUntil("the terms of use", () -> shadowOf(login).peekNextStartedActivity() != null);
        Activity terms = AppTestSupport.startNextActivity();
        if (terms.findViewById(R.id.btn_terms_confirm) != null) {
            terms.findViewById(R.id.btn_terms_confirm).performClick();
            AppTestSupport.waitUntil("the main screen", () -> shadowOf(terms).peekNextStartedActivity() != null);
        }
        Activity main = terms instanceof MainActivity ? terms : AppTestSupport.startNextActivity();
        assertTrue(main instanceof MainActivity);
        AppTestSupport.waitUntil("the first sync", () -> !SynchronizationService.getInstance().synchronizationInProgress
                && PublicationHelper.getPublicationByReference("pub-brochure") != null
                // The brochure, a key publication, is downloaded after the sync.
                && PublicationHelper.getPublicationByReference("pub-brochure").realmGet$status() == 2);
        return (MainActivity) main;
    }

    /** Starts the stand-in again on its port, from its data folder, for the tests that follow. */
    public static void resetServer() throws Exception {
        StubServer.start(new URL(System.getProperty("dink.api.url")).getPort());
    }
}
