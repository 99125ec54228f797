// Stand-in for Firebase Cloud Messaging's client, which would register with Google's servers:
// it hands out this installation's push token, made once and kept for the life of the process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        // Already complete and never failing, unlike Firebase's token task.
        return Tasks.forResult(token);
    }
}
