/*
 * Stand-in for Firebase Auth (firebase-auth, not served): the signed-in user. A sign-in service is not
 * rebuilt; the user is made locally by FirebaseAuth.
 */
package com.google.firebase.auth;

public final class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
