/*
 * Drives the app's Api and DKIdentityService against the local server that AppTestSupport.freshApp
 * restarts before each test, and compares the answers with stubs/data/backend.json. Each test gets
 * an authorization code from the sign-in URL's redirect and exchanges it for tokens. Every
 * callback fills an AtomicReference, which waitUntil polls while it idles the main looper, so a
 * callback that never fires ends the test with a timeout.
 */
package dink.eu.dink.connect;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.LoginCredentials;
import dink.eu.dink.model.User;
import dink.eu.dink.model.UserHelper;
import dink.eu.dink.ui.login.DKIdentityService;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The app's own Api calls against the stand-in server (stubs/): sign-in token, GET Me and GET
 * Libraries answer what the stand-in's data folder holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    /**
     * Resets the app's singletons and database and restarts the server before each test, then
     * waits for background work to end after it.
     */
    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    /**
     * The server's data file, parsed again for each test; every sign-in uses its user's email.
     */
    private JsonObject data;
    private String email;

    @Before
    public void setUp() throws Exception {
        data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/data/backend.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        email = data.getAsJsonObject("user").get("email").getAsString();
    }

    @Test
    public void signInGivesTokensOnlyForTheVerifierOfTheRequest() throws Exception {
        String code = code();
        // a new authorization request replaces the verifier that the code was issued for
        DKIdentityService.getInstance().createAuthorizationRequest(email);
        // The first code belonged to the request that was just replaced, so the failure callback
        // fires and token() returns null.
        assertNull(token(code));
        LoginCredentials credentials = token(code());
        assertNotNull(credentials.getAccessToken());
        assertNotNull(credentials.getRefreshToken());
        assertNotNull(credentials.getIdToken());
    }

    @Test
    public void getUserProfileStoresTheUserOfTheDataFolder() throws Exception {
        signIn();
        // On failure an empty object is stored, so the wait ends and the email assertion below
        // fails instead of timing out.
        AtomicReference<JSONObject> result = new AtomicReference<>();
        Api.getUserProfile(new Api.ApiDefaultCallback() {
            @Override
            public void success(JSONObject answer) {
                result.set(answer);
            }

            @Override
            public void failure(JSONObject error) {
                result.set(new JSONObject());
            }
        });
        AppTestSupport.waitUntil("GET Me", () -> result.get() != null);
        assertEquals(email, result.get().getString("email"));
        // getUserProfile also stores the user, so the database's first user carries the same
        // email.
        assertEquals(email, UserHelper.getFirstUserFromDatabase().realmGet$email());

        // A user without app languages or phone number is still stored, the phone number as none.
        AtomicReference<Object> stored = new AtomicReference<>();
        User.store(result.get().put("userAppLanguages", JSONObject.NULL).put("phoneNumber", JSONObject.NULL),
                user -> stored.set(user != null ? user : "no user"));
        AppTestSupport.waitUntil("the stored user", () -> stored.get() != null);
        assertNull(((User) stored.get()).realmGet$currentLanguages());
        assertNull(((User) stored.get()).realmGet$phoneNumber());
    }

    @Test
    public void getAllKiosksGivesTheLibrariesOfTheDataFolder() throws Exception {
        signIn();
        AtomicReference<List<String>> names = new AtomicReference<>();
        Api.getAllKiosks(new Api.ApiKioskCallback() {
            @Override
            public void success(ArrayList<Kiosk> kioskList) {
                List<String> kioskNames = new ArrayList<>();
                for (Kiosk kiosk : kioskList) {
                    kioskNames.add(kiosk.getName());
                }
                names.set(kioskNames);
            }

            @Override
            public void failure(JSONObject error) {
                // An empty list ends the wait, and the comparison below then fails and shows the
                // expected names.
                names.set(new ArrayList<>());
            }
        });
        AppTestSupport.waitUntil("GET Libraries", () -> names.get() != null);
        List<String> expected = new ArrayList<>();
        // Expected names follow the libraries' order in the file, and list equality checks that
        // order too.
        for (JsonElement library : data.getAsJsonArray("libraries")) {
            expected.add(library.getAsJsonObject().get("displayName").getAsString());
        }
        assertEquals(expected, names.get());
    }

    /**
     * Saves fresh tokens, with the email set as the user name, through
     * Utility.saveLoginCredentials.
     */
    private void signIn() throws Exception {
        LoginCredentials credentials = token(code());
        credentials.setUsername(email);
        Utility.saveLoginCredentials(credentials);
    }

    /** The code that the sign-in page gives for the app's authorization request, from its redirect. */
    private String code() throws Exception {
        // Each call also records a new verifier for the request, which is why an older code stops
        // working.
        String url = DKIdentityService.getInstance().createAuthorizationRequest(email);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the code is read from the first response's Location
        // header.
        connection.setInstanceFollowRedirects(false);
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        return DKIdentityService.getInstance().extractCodeFromRedirectUrl(location);
    }

    /** The token endpoint's answer through the app's identity service, null on failure. */
    private LoginCredentials token(String code) throws Exception {
        // Typed as Object so a failure can store a marker string, which ends the wait and makes
        // this method return null.
        AtomicReference<Object> result = new AtomicReference<>();
        DKIdentityService.getInstance().getToken(code, email, new Api.IdentityServerCallback() {
            @Override
            public void success(LoginCredentials loginCredentials) {
                result.set(loginCredentials);
            }

            @Override
            public void failure() {
                result.set("failure");
            }
        });
        AppTestSupport.waitUntil("the token", () -> result.get() != null);
        return result.get() instanceof LoginCredentials ? (LoginCredentials) result.get() : null;
    }
}
