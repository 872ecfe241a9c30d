package com.google.android.play.core.appupdate;

/**
 * Stand-in for the Play Store's in-app update information (the store cannot be reached here):
 * the version code the store offers.
 */
public class AppUpdateInfo {
  private final int availableVersionCode;

  public AppUpdateInfo(int availableVersionCode) {
    this.availableVersionCode = availableVersionCode;
  }

  /** The available version code. */
  public int availableVersionCode() {
    return availableVersionCode;
  }
}
