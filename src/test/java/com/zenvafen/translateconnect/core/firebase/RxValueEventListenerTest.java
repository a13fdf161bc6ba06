/*
 * Checks RxValueEventListener's two factories over a FirebaseDatabase reference. Each Observable
 * subscriber gets the node's snapshot on subscribe and again on each change, until it is disposed.
 * The Single gives the current snapshot once and completes. Values arrive only after the main
 * looper is idled, so each step idles it before anything is asserted.
 */
package com.zenvafen.translateconnect.core.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.reactivex.observers.TestObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A chat room watched by two subscribers: both see its status change; a disposed one hears no more. */
@RunWith(RobolectricTestRunner.class)
public class RxValueEventListenerTest {

    @Test
    public void twoListenersSeeAChangeUntilDisposed() {
        // push() adds a child under a newly generated key, so each run works on its own room.
        DatabaseReference room = FirebaseDatabase.getInstance().getReference("v2/prod/chatRooms").push();
        Map<String, Object> value = new HashMap<>();
        value.put("status", "CONNECTING");
        value.put("creatorUserId", "u1");
        room.setValue(value);

        // The local room keeps the reference strongly reachable, so the weak references given to
        // the factories stay set for the whole test.
        TestObserver<DataSnapshot> first = RxValueEventListener.createDataSnapshotObservable(new WeakReference<>(room)).test();
        TestObserver<DataSnapshot> second = RxValueEventListener.createDataSnapshotObservable(new WeakReference<>(room)).test();
        TestObserver<DataSnapshot> once = RxValueEventListener.createDataSnapshotSingle(new WeakReference<>(room)).test();
        shadowOf(Looper.getMainLooper()).idle();

        room.child("status").setValue("MISSED");
        shadowOf(Looper.getMainLooper()).idle();

        for (TestObserver<DataSnapshot> observer : new TestObserver[]{first, second}) {
            observer.assertValueCount(2);
            assertEquals("CONNECTING", observer.values().get(0).child("status").getValue(String.class));
            assertEquals("MISSED", observer.values().get(1).child("status").getValue(String.class));
            assertEquals("u1", observer.values().get(1).child("creatorUserId").getValue());
        }
        once.assertValueCount(1).assertComplete();
        assertEquals(room.getKey(), once.values().get(0).getKey());

        first.dispose();
        // Removing the node reaches only the second, still-subscribed observer, as a snapshot
        // whose exists() is false.
        room.removeValue();
        shadowOf(Looper.getMainLooper()).idle();

        first.assertValueCount(2);
        second.assertValueCount(3);
        assertFalse(second.values().get(2).exists());
    }
}
