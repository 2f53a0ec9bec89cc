package com.crashlytics.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Crashlytics kit (Fabric's crash reporting is not served; see README). There is
 * no crash server, so the user's email and the keys set are kept in memory only.
 */
public class Crashlytics {
    private static final Map<String, String> values = new HashMap<>();
    private static String userEmail;

    public static synchronized void setUserEmail(String email) {
        userEmail = email;
    }

    public static synchronized void setString(String key, String value) {
        values.put(key, value);
    }
}
