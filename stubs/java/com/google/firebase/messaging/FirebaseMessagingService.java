// Stand-in for Firebase Messaging's service base (push messages come from Google's service, which
// can't be had here). The system starts the app's messaging service, found by the action
// com.google.firebase.MESSAGING_EVENT in its manifest, with an intent that carries a push: its
// extras are the message's data and go to onMessageReceived. A push token that Google's side
// renewed comes with the action com.google.firebase.messaging.NEW_TOKEN and the extra "token" and
// goes to onNewToken. Both run on the thread that starts the service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else if (MESSAGING_EVENT.equals(intent.getAction())) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
