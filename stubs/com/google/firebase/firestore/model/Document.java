/*
 * Stand-in for Firestore's Document: a key (its path) and its fields.
 */
package com.google.firebase.firestore.model;

import java.util.Map;

import com.google.firestore.v1.Value;

public final class Document {
    private final String key;
    public final Map<String, Object> data;

    public Document(String key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    /** The value at a dotted field path, or null when there is none. */
    public Value getField(FieldPath field) {
        Object value = data;
        // Splits on every dot; Firestore paths can hold segments that contain dots.
        for (String name : field.toString().split("\\.")) {
            if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(name)) return null;
            value = ((Map<?, ?>) value).get(name);
        }
        return new Value(value, null);
    }
}
