package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Analytics, a cloud service: it keeps what the app gives it (collection
 * switch, user properties, events) and sends nothing.
 */
public class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  private boolean collectionEnabled;
  private final Map<String, String> userProperties = new HashMap<>();
  private final List<String> events = new ArrayList<>();
  private final List<Bundle> eventParams = new ArrayList<>();

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public void setAnalyticsCollectionEnabled(boolean enabled) {
    collectionEnabled = enabled;
  }

  public boolean isCollectionEnabled() {
    return collectionEnabled;
  }

  public void setUserProperty(String name, String value) {
    userProperties.put(name, value);
  }

  public Map<String, String> getUserProperties() {
    return userProperties;
  }

  /** Kept only while collection is enabled. */
  public void logEvent(String name, Bundle params) {
    if (collectionEnabled) {
      events.add(name);
      eventParams.add(params);
    }
  }

  public List<String> getEvents() {
    return events;
  }

  /** The parameters of each kept event, in the order of getEvents(). */
  public List<Bundle> getEventParams() {
    return eventParams;
  }
}
