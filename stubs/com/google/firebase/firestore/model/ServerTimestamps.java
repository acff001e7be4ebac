/*
 * Stand-in for Firestore's ServerTimestamps helper.
 */
package com.google.firebase.firestore.model;

import java.util.Map;

import com.google.firestore.v1.Value;

public final class ServerTimestamps {

    /** Whether a value is a server timestamp that the server has not set yet. */
    public static boolean isServerTimestamp(Value value) {
        return value != null && value.value instanceof Map
                && "server_timestamp".equals(((Map<?, ?>) value.value).get("__type__"));
    }
}
