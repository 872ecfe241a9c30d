package io.realm;

import android.content.Context;

/**
 * Stand-in for the Realm database (its native library cannot load on the JVM): it keeps the
 * default configuration and gives instances opened with it; it stores no objects.
 */
public class Realm {
  private static Context context;
  private static RealmConfiguration defaultConfiguration;

  private final RealmConfiguration configuration;

  private Realm(RealmConfiguration configuration) {
    this.configuration = configuration;
  }

  public static void init(Context context) {
    Realm.context = context.getApplicationContext();
  }

  public static void setDefaultConfiguration(RealmConfiguration configuration) {
    defaultConfiguration = configuration;
  }

  public static Realm getDefaultInstance() {
    if (context == null || defaultConfiguration == null) {
      throw new IllegalStateException("Call Realm.init() and setDefaultConfiguration() first");
    }
    return new Realm(defaultConfiguration);
  }

  public RealmConfiguration getConfiguration() {
    return configuration;
  }
}
