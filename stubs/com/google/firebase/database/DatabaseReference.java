/*
 * Stand-in for the Firebase Realtime Database client: a location in the in-memory tree (see FirebaseDatabase).
 * Writes apply at once; listeners hear of them on the main looper.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(@Nullable DatabaseError error, @NonNull DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, MemoryTree.join(path, pathString));
    }

    /** A child under a new unique key; keys made later sort after it. */
    public DatabaseReference push() {
        return child(database.tree.pushId());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(database, path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : "");
    }

    public DatabaseReference getRoot() {
        return database.getReference();
    }

    public FirebaseDatabase getDatabase() {
        return database;
    }

    public Task<Void> setValue(Object value) {
        write(Collections.singletonMap("", value), null);
        return Tasks.forResult(null);
    }

    public void setValue(Object value, CompletionListener listener) {
        write(Collections.singletonMap("", value), listener);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        write(update, null);
        return Tasks.forResult(null);
    }

    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        write(update, listener);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public void removeValue(CompletionListener listener) {
        setValue(null, listener);
    }

    private void write(Map<String, Object> update, CompletionListener listener) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet())
            values.put(MemoryTree.join(path, e.getKey()), PojoMapper.toPlain(e.getValue()));
        database.tree.write(values, listener == null ? null : () -> listener.onComplete(null, this));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "memory://database/" + path;
    }
}
