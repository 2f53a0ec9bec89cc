package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase's instance id (see README). There is no Firebase server to register
 * with, so the token is a random id made on first use and kept for the life of the app.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
