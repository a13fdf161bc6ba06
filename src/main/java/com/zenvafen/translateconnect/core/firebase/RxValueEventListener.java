/*
 * Wraps Firebase Realtime Database value listeners as RxJava sources: a Single for one read and an
 * Observable for continuing updates. Each subscription creates a Listener bound to its own emitter
 * and a DisposableEmitter that detaches that listener from the reference on dispose. The reference
 * is held only weakly. If it has already been cleared at subscribe time, no listener is attached
 * and the source never emits.
 */
package com.zenvafen.translateconnect.core.firebase;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class RxValueEventListener {

    public static Single<DataSnapshot> createDataSnapshotSingle (WeakReference<DatabaseReference> databaseReferenceWR) {
        return Single.create(e -> {
            Listener listener = new ListenerSingle(e);
            Disposable d = new DisposableEmitter(databaseReferenceWR, listener);
            // Registered before the listener is attached, so disposing at any point removes the
            // listener. The create emitter also disposes it after onSuccess or onError.
            e.setDisposable(d);
            DatabaseReference dbr = databaseReferenceWR.get();
            if (dbr != null) {
                dbr.addListenerForSingleValueEvent(listener);
            }
        });
    }

    public static Observable<DataSnapshot> createDataSnapshotObservable (WeakReference<DatabaseReference> databaseReferenceWR) {
        return Observable.create(e -> {
            Listener listener = new ListenerObservable(e);
            Disposable d = new DisposableEmitter(databaseReferenceWR, listener);
            e.setDisposable(d);
            DatabaseReference dbr = databaseReferenceWR.get();
            if (dbr != null) {
                // addValueEventListener delivers the current value and then every change until the
                // listener is removed in dispose.
                dbr.addValueEventListener(listener);
            }
        });
    }

    private static class DisposableEmitter implements Disposable {

        private final AtomicBoolean disposed = new AtomicBoolean(false);

        private final WeakReference<DatabaseReference> databaseReferenceWR;
        private final ValueEventListener listener;

        public DisposableEmitter (WeakReference<DatabaseReference> databaseReferenceWR, ValueEventListener listener) {
            this.databaseReferenceWR = databaseReferenceWR;
            this.listener = listener;
        }

        @Override
        public void dispose() {
            // compareAndSet runs the removal exactly once, even when dispose is called repeatedly
            // or from several threads.
            if(disposed.compareAndSet(false, true)) {
                DatabaseReference databaseReference = databaseReferenceWR.get();
                if (databaseReference != null) {
                    databaseReference.removeEventListener(listener);
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }

    /**
     * Shared callback base. The disposed check drops Firebase callbacks that arrive after the
     * subscriber has gone or the emitter has terminated.
     */
    private abstract static class Listener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot s) {
            if(isNotDisposed()) notify(s);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError e) {
            // The DatabaseError is converted to an exception and attached as the cause under a
            // fixed "Database error" message.
            if(isNotDisposed()) error(new Exception("Database error", e.toException()));
        }

        abstract boolean isNotDisposed();

        abstract void notify (DataSnapshot s);

        abstract void error (Throwable e);
    }

    private static class ListenerSingle extends Listener {

        private final SingleEmitter<DataSnapshot> emitter;

        public ListenerSingle (SingleEmitter<DataSnapshot> emitter) {
            this.emitter = emitter;
        }

        @Override
        boolean isNotDisposed() {
            return !emitter.isDisposed();
        }

        @Override
        void notify(DataSnapshot s) {
            // onSuccess terminates the Single. Any later onDataChange then fails the isNotDisposed
            // check and is ignored.
            emitter.onSuccess(s);
        }

        @Override
        void error(Throwable e) {
            emitter.onError(e);
        }
    }

    private static class ListenerObservable extends Listener {

        private final ObservableEmitter<DataSnapshot> emitter;

        public ListenerObservable (ObservableEmitter<DataSnapshot> emitter) {
            this.emitter = emitter;
        }

        @Override
        boolean isNotDisposed() {
            return !emitter.isDisposed();
        }

        @Override
        void notify(DataSnapshot s) {
            // Emits one item per snapshot. An error ends the stream, and the resulting disposal
            // removes the listener.
            emitter.onNext(s);
        }

        @Override
        void error(Throwable e) {
            emitter.onError(e);
        }
    }
}
