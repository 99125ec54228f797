// Stand-in for Firebase Cloud Messaging's service base (no push service here): whatever delivers a
// push calls onMessageReceived with it, and onNewToken when the token changes.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binder here, unlike Firebase's own service.
        return null;
    }
}
