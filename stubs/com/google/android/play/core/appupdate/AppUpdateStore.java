package com.google.android.play.core.appupdate;

/**
 * Stand-in for the Play Store side of app updates, which cannot be reached here. This store has
 * no version newer than any installed one, so it never offers an update.
 */
public class AppUpdateStore {
  /** The update offered for the package above the installed version code, or null. */
  public AppUpdateInfo availableUpdate(String packageName, long installedVersionCode) {
    return null;
  }
}
