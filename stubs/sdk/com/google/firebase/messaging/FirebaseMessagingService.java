// Stand-in for Firebase Cloud Messaging's service: a plain Service; there is no FCM connection in
// this build, so messages reach onMessageReceived only when a caller (a test) hands one in, built
// with RemoteMessage's constructors.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
