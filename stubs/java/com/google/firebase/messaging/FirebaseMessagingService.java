// Stand-in for FirebaseMessagingService (com.google.firebase:firebase-messaging; no push server here): a service that no message ever reaches.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
