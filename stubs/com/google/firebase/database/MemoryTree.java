/*
 * Stand-in for the Firebase Realtime Database backend: the in-memory tree behind FirebaseDatabase, and its
 * listeners. Values are kept as null, Boolean, Long, Double, String or a key-sorted map; a write builds new
 * maps along its path, so snapshots handed out are never changed afterwards. After each write every listener
 * whose view changed is called on the main looper, in write order.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;

final class MemoryTree {

    /** Keys that are 32-bit integers come first, in numeric order, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null || ib != null) return ia != null ? -1 : 1;
        return a.compareTo(b);
    };

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private final Random random = new Random();
    private long lastPushTime;
    private final int[] lastRandom = new int[12];

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        Object last;
        volatile boolean active = true;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }

    synchronized void register(Query query, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(query, listener, once);
        registration.last = get(root, segments(query.path));
        registrations.add(registration);
        post(registration, registration.last);
    }

    synchronized void unregister(String path, ValueEventListener listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.query.path.equals(path) && r.listener == listener) {
                r.active = false;
                it.remove();
            }
        }
    }

    /** Sets the path to the value (already in plain form), a null value removing it, then tells the listeners. */
    synchronized void write(String path, Object value) {
        root = put(root, segments(path), 0, value);
        for (Registration r : registrations) {
            if (r.once) continue;
            Object now = get(root, segments(r.query.path));
            if (!Objects.equals(now, r.last)) {
                post(r, now);
                r.last = now;
            }
        }
    }

    private void post(Registration r, Object now) {
        DatabaseReference ref = r.query.getRef();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!r.active) return;
            if (r.once) {
                r.active = false;
                synchronized (this) {
                    registrations.remove(r);
                }
            }
            r.listener.onDataChange(new DataSnapshot(ref, now));
        });
    }

    /** 8 characters of the time, then 12 random ones, counted up within the same millisecond. */
    synchronized String pushId() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--, now /= 64) id[i] = PUSH_CHARS.charAt((int) (now % 64));
        if (!sameTime) {
            for (int i = 0; i < 12; i++) lastRandom[i] = random.nextInt(64);
        } else {
            int i = 11;
            for (; i >= 0 && lastRandom[i] == 63; i--) lastRandom[i] = 0;
            if (i >= 0) lastRandom[i]++;
        }
        for (int i = 0; i < 12; i++) id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(id);
    }

    private static Object put(Object node, String[] segments, int i, Object value) {
        if (i == segments.length) return value;
        TreeMap<String, Object> map = node instanceof SortedMap ? new TreeMap<>((SortedMap<String, Object>) node) : new TreeMap<>(KEY_ORDER);
        Object child = put(map.get(segments[i]), segments, i + 1, value);
        if (child == null) map.remove(segments[i]);
        else map.put(segments[i], child);
        return map.isEmpty() ? null : map;
    }

    static Object get(Object node, String[] segments) {
        for (String segment : segments) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    /** The path of child under base, with empty segments dropped; keys may not hold . # $ [ ] */
    static String join(String base, String child) {
        StringBuilder path = new StringBuilder(base);
        for (String segment : child.split("/")) {
            if (segment.isEmpty()) continue;
            if (segment.matches(".*[.#$\\[\\]].*"))
                throw new DatabaseException("Invalid Firebase Database path: " + child);
            if (path.length() > 0) path.append('/');
            path.append(segment);
        }
        return path.toString();
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?\\d{1,10}")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }
}
