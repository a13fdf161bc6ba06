/*
 * Stand-in for Firebase Auth (firebase-auth, not served). A sign-in service is not rebuilt: anonymous sign-in
 * is local to this process and gives a user with a generated id, which getCurrentUser then returns.
 */
package com.google.firebase.auth;

import java.util.UUID;

public final class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signInAnonymously() {
        if (currentUser == null) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
        }
    }
}
