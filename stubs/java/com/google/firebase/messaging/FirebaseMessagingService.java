// Stand-in for Firebase Cloud Messaging's service base class (com.google.firebase:firebase-messaging, refused by the
// registries here). No push service delivers to it on this machine; it turns the intents it is started with into the
// two callbacks the app overrides, on a background thread as FCM does: a MESSAGING_EVENT intent's extras become a
// message (c), a NEW_TOKEN intent's "token" extra a new registration token (d).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import zq.PushMessage;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** A message arrived (FCM's onMessageReceived). */
    public void c(PushMessage message) {
    }

    /** The registration token changed (FCM's onNewToken). */
    public void d(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
                        d(intent.getStringExtra("token"));
                    } else if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                        c(new PushMessage(intent.getExtras()));
                    }
                } finally {
                    stopSelf(startId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
