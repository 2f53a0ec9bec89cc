/*
 * Reacts to a refreshed Firebase instance ID token by logging it and, only when Utility reports a
 * successful login, calling Api.postPushNotificationToken with a null argument.
 */
package dink.eu.dink.helpers;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import dink.eu.dink.connect.Api;

/**
 * Instance Id Service
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        FirebaseInstanceId.getInstance().getToken();
        Utility.appendLog("Refreshed token received");
        if (Utility.isLoginSuccessful()) {
            Api.postPushNotificationToken(null);
        }
    }
}
