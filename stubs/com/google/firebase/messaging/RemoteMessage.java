package com.google.firebase.messaging;

import java.util.Map;

/**
 * Stand-in for a Firebase Cloud Messaging message: it holds the message's data.
 */
public final class RemoteMessage {
  private final Map<String, String> data;

  public RemoteMessage(Map<String, String> data) {
    this.data = data;
  }

  public Map<String, String> getData() {
    return data;
  }
}
