/*
 * Keeps only whether a migration may delete the database, set through its builder.
 */
package io.realm;

/**
 * Stand-in for Realm's configuration (Realm's native library cannot load on the JVM).
 */
public class RealmConfiguration {
  private final boolean deleteRealmIfMigrationNeeded;

  private RealmConfiguration(boolean deleteRealmIfMigrationNeeded) {
    this.deleteRealmIfMigrationNeeded = deleteRealmIfMigrationNeeded;
  }

  public boolean shouldDeleteRealmIfMigrationNeeded() {
    return deleteRealmIfMigrationNeeded;
  }

  public static class Builder {
    private boolean deleteRealmIfMigrationNeeded;

    public Builder deleteRealmIfMigrationNeeded() {
      deleteRealmIfMigrationNeeded = true;
      return this;
    }

    public RealmConfiguration build() {
      return new RealmConfiguration(deleteRealmIfMigrationNeeded);
    }
  }
}
