/*
 * Stand-in for the Firebase Realtime Database client: a location to listen at (see FirebaseDatabase).
 * Listeners get their first call, and every later change, on the main looper.
 */
package com.google.firebase.database;

public class Query {

    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.tree.register(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.tree.register(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.tree.unregister(path, listener);
    }
}
