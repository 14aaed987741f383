// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging): Firebase's
// cloud cannot be had here. Written from this app's callers, not from the library. A push message is
// made from a Bundle of strings: the keys "gcm.notification.title" and "gcm.notification.body" give
// its notification part, every other key is its data.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private static final String TITLE = "gcm.notification.title";
    private static final String BODY = "gcm.notification.body";

    private final Map<String, String> data;
    @Nullable
    private final Notification notification;

    public RemoteMessage(@NonNull Bundle bundle) {
        Map<String, String> values = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals(TITLE) && !key.equals(BODY)) {
                values.put(key, (String) value);
            }
        }
        data = Collections.unmodifiableMap(values);
        notification = bundle.containsKey(TITLE) || bundle.containsKey(BODY)
                ? new Notification(bundle.getString(TITLE), bundle.getString(BODY))
                : null;
    }

    /** The message's data (key/value strings); empty when it has none. */
    @NonNull
    public Map<String, String> getData() {
        return data;
    }

    /** The notification part, or null for a data-only message. */
    @Nullable
    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        @Nullable
        private final String title;
        @Nullable
        private final String body;

        Notification(@Nullable String title, @Nullable String body) {
            this.title = title;
            this.body = body;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }
    }
}
