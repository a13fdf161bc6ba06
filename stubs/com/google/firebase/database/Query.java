/*
 * Stand-in for the Firebase Realtime Database client: a location with an optional order, range and limit
 * (see FirebaseDatabase). Listeners get their first call, and every later change, on the main looper.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    private static final int BY_KEY = 0, BY_CHILD = 1, BY_VALUE = 2;

    final FirebaseDatabase database;
    final String path;

    private final boolean filtered;
    private final int orderBy;
    private final String orderChild;
    private final Object start, end;
    private final int limit;
    private final boolean fromLast;

    Query(FirebaseDatabase database, String path) {
        this(database, path, false, BY_KEY, null, null, null, 0, false);
    }

    private Query(FirebaseDatabase database, String path, boolean filtered, int orderBy, String orderChild,
                  Object start, Object end, int limit, boolean fromLast) {
        this.database = database;
        this.path = path;
        this.filtered = filtered;
        this.orderBy = orderBy;
        this.orderChild = orderChild;
        this.start = start;
        this.end = end;
        this.limit = limit;
        this.fromLast = fromLast;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    public Query orderByChild(String childPath) {
        return new Query(database, path, true, BY_CHILD, childPath, start, end, limit, fromLast);
    }

    public Query orderByKey() {
        return new Query(database, path, true, BY_KEY, null, start, end, limit, fromLast);
    }

    public Query orderByValue() {
        return new Query(database, path, true, BY_VALUE, null, start, end, limit, fromLast);
    }

    public Query startAt(String value) {
        return range(value, end);
    }

    public Query startAt(double value) {
        return range(value, end);
    }

    public Query startAt(boolean value) {
        return range(value, end);
    }

    public Query endAt(String value) {
        return range(start, value);
    }

    public Query endAt(double value) {
        return range(start, value);
    }

    public Query endAt(boolean value) {
        return range(start, value);
    }

    public Query equalTo(String value) {
        return range(value, value);
    }

    public Query equalTo(double value) {
        return range(value, value);
    }

    public Query equalTo(boolean value) {
        return range(value, value);
    }

    public Query limitToFirst(int limit) {
        return new Query(database, path, true, orderBy, orderChild, start, end, limit, false);
    }

    public Query limitToLast(int limit) {
        return new Query(database, path, true, orderBy, orderChild, start, end, limit, true);
    }

    private Query range(Object start, Object end) {
        return new Query(database, path, true, orderBy, orderChild,
                PojoMapper.toPlain(start), PojoMapper.toPlain(end), limit, fromLast);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.tree.register(this, listener, null, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.tree.register(this, listener, null, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.tree.register(this, null, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.tree.unregister(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.tree.unregister(path, listener);
    }

    /** What this query sees of the node at its path: the node itself, or its children in order, filtered and limited. */
    Object view(Object node) {
        if (!filtered) return node;
        if (!(node instanceof Map)) return null;
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<String, Object> child : ((Map<String, Object>) node).entrySet()) {
            Object key = orderValue(child);
            if ((start == null || compare(key, start) >= 0) && (end == null || compare(key, end) <= 0))
                children.add(child);
        }
        children.sort((a, b) -> {
            int c = compare(orderValue(a), orderValue(b));
            return c != 0 ? c : MemoryTree.KEY_ORDER.compare(a.getKey(), b.getKey());
        });
        if (limit > 0 && children.size() > limit)
            children = fromLast ? children.subList(children.size() - limit, children.size()) : children.subList(0, limit);
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) result.put(child.getKey(), child.getValue());
        return result.isEmpty() ? null : result;
    }

    private Object orderValue(Map.Entry<String, Object> child) {
        if (orderBy == BY_CHILD) return MemoryTree.get(child.getValue(), MemoryTree.segments(orderChild));
        return orderBy == BY_VALUE ? child.getValue() : child.getKey();
    }

    /** Firebase's order: null, false, true, numbers, strings (keys: integer keys first), then objects. */
    private int compare(Object a, Object b) {
        if (orderBy == BY_KEY) return MemoryTree.KEY_ORDER.compare(String.valueOf(a), String.valueOf(b));
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }
}
