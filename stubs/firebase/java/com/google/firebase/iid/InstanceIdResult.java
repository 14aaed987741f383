// Stand-in for Firebase's InstanceIdResult (com.google.firebase.iid): Firebase's cloud cannot be had
// here. Written from this app's callers, not from the library. What FirebaseInstanceId hands back.
package com.google.firebase.iid;

import androidx.annotation.NonNull;

public interface InstanceIdResult {

    /** The push token that the backend sends messages to. */
    @NonNull
    String getToken();
}
