/*
 * Stand-in for the Firebase Realtime Database client: an immutable copy of the data at a location when an
 * event fired (see FirebaseDatabase). getValue(Class) maps it onto a class with a no-argument constructor
 * through its setters and fields, as Firebase does.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), MemoryTree.get(value, MemoryTree.segments(path)));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map)
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet())
                children.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
        return children;
    }

    /** null, a Boolean, Long, Double or String, a Map, or a List for array-like children. */
    public Object getValue() {
        return PojoMapper.toJava(value);
    }

    public <T> T getValue(Class<T> valueType) {
        return (T) PojoMapper.convert(value, valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
