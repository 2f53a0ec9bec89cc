package dink.eu.dink.ui.login;

import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import dink.eu.dink.Constants;
import dink.eu.dink.connect.Api;

/**
 * OAuth client of the identity server (authorization code flow with PKCE). The identity server
 * lives at the backend's address (Constants.getApiUrl()).
 */
public class DKIdentityService {

    public static final String CLIENT_ID = "dink-app";
    // The login web view hands every URL that starts with this back to the presenter.
    public static final String REDIRECT_URI = "dink://login-callback";

    private static DKIdentityService instance;

    private String codeVerifier;

    public static synchronized DKIdentityService getInstance() {
        if (instance == null) {
            instance = new DKIdentityService();
        }
        return instance;
    }

    /**
     * Builds the URL of the identity server's authorize page for the given user, with a new PKCE
     * verifier whose challenge the URL carries.
     */
    public String createAuthorizationRequest(String username) {
        byte[] random = new byte[32];
        new SecureRandom().nextBytes(random);
        codeVerifier = base64Url(random);
        return Uri.parse(Constants.getApiUrl() + "/identity/connect/authorize").buildUpon()
                .appendQueryParameter("client_id", CLIENT_ID)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("scope", "openid profile offline_access")
                .appendQueryParameter("redirect_uri", REDIRECT_URI)
                .appendQueryParameter("code_challenge", base64Url(sha256(codeVerifier)))
                .appendQueryParameter("code_challenge_method", "S256")
                .appendQueryParameter("login_hint", username)
                .build().toString();
    }

    public String extractCodeFromRedirectUrl(String url) {
        return url == null ? null : Uri.parse(url).getQueryParameter("code");
    }

    public void getToken(String code, String username, Api.IdentityServerCallback callback) {
        Api.getIdentityServerToken(getTokenUrl(), null, "authorization_code", code, codeVerifier, REDIRECT_URI, username, null, callback);
    }

    public void getRefreshedToken(String refreshToken, String username, Api.IdentityServerCallback callback) {
        Api.getIdentityServerToken(getTokenUrl(), null, "refresh_token", null, null, null, username, refreshToken, callback);
    }

    private static String getTokenUrl() {
        return Constants.getApiUrl() + "/identity/connect/token";
    }

    private static String base64Url(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.US_ASCII));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
