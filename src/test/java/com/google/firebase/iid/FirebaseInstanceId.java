package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Test-only fake of the served firebase-iid's FirebaseInstanceId (it comes first on the test class
 * path): the real one needs Google Play services and Google's servers to register the device. This
 * one answers at once with a fixed push token, as the service would after registering.
 */
public class FirebaseInstanceId {

    public static final String TOKEN = "test-push-token";
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return "test-instance";
            }

            @Override
            public String getToken() {
                return TOKEN;
            }
        });
    }
}
