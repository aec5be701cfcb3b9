// Stands in for com.google.firebase.messaging.FirebaseMessagingService: firebase-messaging is not served.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service base. Without Firebase no message arrives from Google's servers; a message is
 * delivered by calling onMessageReceived directly (a test or a local sender does).
 */
public class FirebaseMessagingService extends Service {

    /** Called for each push message. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the device's push token changes. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
