/*
 * Stand-in for the sign-in (identity) server: a plain OAuth 2 authorization-code flow with PKCE,
 * served by StubServer under /identity/connect. Not a rebuilt identity server: there is no
 * password, the one user of the data folder signs in by e-mail (login_hint or the page's form).
 * Codes are single use and live five minutes; access tokens live an hour; refresh tokens are
 * replaced at each refresh.
 */
package dink.stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/** The sign-in stand-in; see the comment at the top of this file. */
class SignIn {

    static final long ACCESS_TOKEN_SECONDS = 3600;
    private static final long CODE_SECONDS = 300;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, Grant> accessTokens = new HashMap<>();
    private final Map<String, Grant> refreshTokens = new HashMap<>();

    /** What a code or token was issued for. */
    private static class Grant {
        String email;
        String clientId;
        String redirectUri;
        String challenge;
        String challengeMethod;
        long expires;
    }

    /**
     * The authorize endpoint. A known user (login_hint, case ignored) is sent on to redirect_uri
     * with a code and the state; anyone else gets the sign-in page. Returns the page's HTML, or
     * null after setting the Location of a redirect in the answer.
     */
    synchronized String authorize(Map<String, String> query, String userEmail, StubServer.Answer answer) {
        String redirectUri = query.get("redirect_uri");
        if (redirectUri == null || redirectUri.isEmpty()) {
            answer.status = 400;
            return page("The request has no redirect_uri.", query);
        }
        if (!"code".equals(query.get("response_type"))) {
            answer.redirect(redirectUri + separator(redirectUri) + "error=unsupported_response_type" + stateParam(query));
            return null;
        }
        String hint = query.get("login_hint");
        if (hint == null || !hint.trim().equalsIgnoreCase(userEmail)) {
            return page(hint == null || hint.isEmpty() ? "Sign in with your e-mail address." : "Unknown user: " + hint, query);
        }
        Grant grant = new Grant();
        grant.email = userEmail;
        grant.clientId = query.get("client_id");
        grant.redirectUri = redirectUri;
        grant.challenge = query.get("code_challenge");
        grant.challengeMethod = query.get("code_challenge_method");
        grant.expires = now() + CODE_SECONDS;
        String code = newToken();
        codes.put(code, grant);
        answer.redirect(redirectUri + separator(redirectUri) + "code=" + StubServer.encode(code) + stateParam(query));
        return null;
    }

    /**
     * The token endpoint: authorization_code (code, redirect_uri, code_verifier) and
     * refresh_token grants. Answers the OAuth JSON, or an OAuth error with status 400.
     */
    synchronized JsonObject token(Map<String, String> form, String baseUrl, StubServer.Answer answer) {
        String grantType = form.get("grant_type");
        Grant grant;
        if ("authorization_code".equals(grantType)) {
            grant = codes.remove(form.get("code") != null ? form.get("code") : "");
            if (grant == null || grant.expires < now() || !grant.redirectUri.equals(form.get("redirect_uri"))
                    || !verifierMatches(grant, form.get("code_verifier"))) {
                return error(answer, "invalid_grant");
            }
        } else if ("refresh_token".equals(grantType)) {
            grant = refreshTokens.remove(form.get("refresh_token") != null ? form.get("refresh_token") : "");
            if (grant == null) {
                return error(answer, "invalid_grant");
            }
        } else {
            return error(answer, "unsupported_grant_type");
        }
        Grant issued = new Grant();
        issued.email = grant.email;
        issued.clientId = grant.clientId;
        issued.expires = now() + ACCESS_TOKEN_SECONDS;
        String accessToken = newToken();
        String refreshToken = newToken();
        accessTokens.put(accessToken, issued);
        refreshTokens.put(refreshToken, issued);
        JsonObject result = new JsonObject();
        result.addProperty("access_token", accessToken);
        result.addProperty("refresh_token", refreshToken);
        result.addProperty("id_token", idToken(issued, baseUrl));
        result.addProperty("token_type", "Bearer");
        result.addProperty("expires_in", ACCESS_TOKEN_SECONDS);
        return result;
    }

    /** The e-mail of the user that an unexpired access token was issued to, else null. */
    synchronized String userForAccessToken(String accessToken) {
        Grant grant = accessToken != null ? accessTokens.get(accessToken) : null;
        if (grant == null || grant.expires < now()) {
            return null;
        }
        return grant.email;
    }

    /** S256: base64url(SHA-256(verifier)) equals the challenge; plain: they are equal. */
    private static boolean verifierMatches(Grant grant, String verifier) {
        if (grant.challenge == null) {
            return true;
        }
        if (verifier == null) {
            return false;
        }
        if ("S256".equals(grant.challengeMethod)) {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
                return Base64.getUrlEncoder().withoutPadding().encodeToString(digest).equals(grant.challenge);
            } catch (Exception e) {
                return false;
            }
        }
        return verifier.equals(grant.challenge);
    }

    /** An unsigned JWT (alg none) naming the user. */
    private static String idToken(Grant grant, String baseUrl) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "none");
        header.addProperty("typ", "JWT");
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", baseUrl + "/identity");
        claims.addProperty("sub", grant.email);
        claims.addProperty("email", grant.email);
        claims.addProperty("aud", grant.clientId);
        claims.addProperty("iat", now());
        claims.addProperty("exp", grant.expires);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private static JsonObject error(StubServer.Answer answer, String code) {
        answer.status = 400;
        JsonObject result = new JsonObject();
        result.addProperty("error", code);
        return result;
    }

    /** The sign-in page: a message and a form that asks for the e-mail, keeping the request. */
    private static String page(String message, Map<String, String> query) {
        StringBuilder hidden = new StringBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (!entry.getKey().equals("login_hint")) {
                hidden.append(String.format("<input type=\"hidden\" name=\"%s\" value=\"%s\">", html(entry.getKey()), html(entry.getValue())));
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Sign in</title></head><body>"
                + "<h1>Sign in</h1><p>" + html(message) + "</p><form method=\"get\" action=\"/identity/connect/authorize\">"
                + hidden + "<input type=\"email\" name=\"login_hint\"><button type=\"submit\">Sign in</button></form></body></html>";
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String separator(String uri) {
        return uri.contains("?") ? "&" : "?";
    }

    private static String stateParam(Map<String, String> query) {
        return query.get("state") != null ? "&state=" + StubServer.encode(query.get("state")) : "";
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
