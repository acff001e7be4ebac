/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage: read from the extras of the intent the
 * messaging host delivers. A notification message carries "gcm.n.e" = "1" and its fields under
 * "gcm.notification."; the other keys, minus the host's own, are the data.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        return "1".equals(extras.getString("gcm.n.e")) ? new Notification(extras) : null;
    }

    public static final class Notification {
        public final String title, body, clickAction;

        Notification(Bundle extras) {
            // Only the gcm.notification. keys are read here; Firebase also takes the shorter
            // gcm.n. keys and localized texts.
            title = extras.getString("gcm.notification.title");
            body = extras.getString("gcm.notification.body");
            clickAction = extras.getString("gcm.notification.click_action");
        }
    }
}
