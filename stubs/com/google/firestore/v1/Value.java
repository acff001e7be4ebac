/*
 * Stand-in for Firestore's Value: a field value, or a document reference (database set), in
 * Firestore's type order: null, booleans, numbers, strings, references, then the rest.
 */
package com.google.firestore.v1;

public final class Value implements Comparable<Value> {
    public final Object value;
    /** The database of a reference value; null for other values. */
    public final String database;

    public Value(Object value, String database) {
        this.value = value;
        this.database = database;
    }

    private int rank() {
        if (database != null) return 4;
        if (value == null || value == org.json.JSONObject.NULL) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        // Timestamps, blobs, geopoints, arrays and maps share this rank and compare as strings;
        // Firestore orders each type apart.
        return 5;
    }

    @Override
    public int compareTo(Value other) {
        int c = Integer.compare(rank(), other.rank());
        if (c != 0) return c;
        switch (rank()) {
            case 0: return 0;
            case 1: return Boolean.compare((Boolean) value, (Boolean) other.value);
            case 2: return Double.compare(((Number) value).doubleValue(), ((Number) other.value).doubleValue());
            default: return String.valueOf(value).compareTo(String.valueOf(other.value));
        }
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
