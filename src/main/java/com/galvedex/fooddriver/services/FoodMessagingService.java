/*
 * Receives Firebase Cloud Messaging pushes for the app. Each message's data map and notification
 * title and body are logged. The map then goes to FcmNotificationHelper, and its "inboxCount"
 * entry is copied into the injected ProfileApi. onCreate runs dependency injection before anything
 * else, and that injection has to fill userRepository before a message carrying a numeric count
 * arrives.
 */
package com.galvedex.fooddriver.services;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galvedex.fooddriver.helpers.FcmNotificationHelper;

import app.repository.ProfileApi;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * {@link FirebaseMessagingService} class to receive push notifications from Firebase cloud project.
 */
public final class FoodMessagingService extends FirebaseMessagingService {
    /**
     * Public so FoodMessagingServiceInjector can assign it directly; only updateInboxCount reads
     * it.
     */
    public ProfileApi userRepository;

    /**
     * Inbox count is sent as a separate data with the key "inboxCount".
     * Called internally for setting the received inbox count.
     *
     * @param messageData Map<String,String>
     */
    private void updateInboxCount(Map<String, String> messageData) {
        String inboxCount = messageData.get("inboxCount");

        Integer inboxUnreadCount = null;

        if (inboxCount != null) {
            // toIntOrNull yields null for text that is not a valid int, so "5" stores 5 while
            // "five" or "99999999999" stores nothing, and a missing key also leaves the repository
            // untouched.
            inboxUnreadCount = StringsKt.toIntOrNull(inboxCount);
        }

        if (inboxUnreadCount != null) {
            ProfileApi repository = userRepository;
            if (repository == null) {
                // Reached only when injection never set the field; it throws Kotlin's
                // uninitialized-property exception, so the throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                throw null;
            }
            repository.setInboxCount(inboxUnreadCount);
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so the fields are set before the service does any
        // other work.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        timber.log.Timber.i("Message data : " + message.getData());
        timber.log.Timber.i("Message notification : " + (message.getNotification() != null ? message.getNotification().getTitle() : null) + ", " + (message.getNotification() != null ? message.getNotification().getBody() : null));

        FcmNotificationHelper fcmNotificationHelper = FcmNotificationHelper.INSTANCE;
        Context applicationContext = getApplicationContext();
        Map<String, String> data = message.getData();
        // The helper and updateInboxCount receive the same data map, and the helper runs first.
        fcmNotificationHelper.handleData(applicationContext, data);

        updateInboxCount(data);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The new token is only logged here and is not passed anywhere else.
        timber.log.Timber.i("FCM Token Updated: " + token);
    }
}
