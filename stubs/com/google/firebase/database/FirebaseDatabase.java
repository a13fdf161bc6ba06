/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database, not served
 * here): one in-memory database tree for this process, with the client's public API.
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    final MemoryTree tree = new MemoryTree();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
