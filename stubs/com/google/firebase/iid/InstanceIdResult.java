/* Stand-in for firebase-iid's InstanceIdResult (see FirebaseInstanceId here): the instance id and push token. */
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
