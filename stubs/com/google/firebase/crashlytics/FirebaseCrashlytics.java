package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Crashlytics, a cloud service: it keeps the exceptions it is given.
 */
public class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private final List<Throwable> recorded = new ArrayList<>();

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void recordException(Throwable throwable) {
    recorded.add(throwable);
  }

  public List<Throwable> getRecorded() {
    return recorded;
  }
}
