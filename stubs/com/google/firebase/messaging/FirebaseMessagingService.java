package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service, a cloud service: the app's subclass gets each
 * message in onMessageReceived; no cloud sends any here.
 */
public abstract class FirebaseMessagingService extends Service {
  public void onMessageReceived(RemoteMessage message) {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
