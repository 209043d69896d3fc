package com.zentadex.start;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.UUID;

/**
 * Stand-in for the push service under Robolectric (robolectric.properties names it): there are no
 * Play services or Google servers here, so the app's FirebaseMessaging hands out a device token of
 * its own, one per run, which the log-in sends on to the backend stand-in.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {

    private static final String TOKEN = "device-" + UUID.randomUUID();

    @Implementation
    protected static FirebaseMessaging getInstance() {
        return Shadow.newInstanceOf(FirebaseMessaging.class);
    }

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }

    @Implementation
    protected Task<Void> deleteToken() {
        return Tasks.forResult(null);
    }
}
