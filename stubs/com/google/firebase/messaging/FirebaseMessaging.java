package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging, a cloud service; the app only asks for the instance.
 */
public class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }
}
