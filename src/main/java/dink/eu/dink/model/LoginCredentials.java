package dink.eu.dink.model;

import com.google.gson.annotations.SerializedName;

/**
 * Tokens that the identity server's token endpoint answers, read by Gson, and the username the
 * app stamps onto them. Saved in and loaded from the shared preferences by Utility.
 */
public class LoginCredentials {

    @SerializedName("id_token")
    private String idToken;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    private String username;

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
