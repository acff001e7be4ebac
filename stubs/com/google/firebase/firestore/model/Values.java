/*
 * Stand-in for Firestore's Values helper.
 */
package com.google.firebase.firestore.model;

import com.google.firestore.v1.Value;

public final class Values {

    /** A reference value to a document key in a database. */
    public static Value refValue(String databaseId, String key) {
        // Holds the bare key, not Firestore's resource name.
        return new Value(key, databaseId == null ? "" : databaseId);
    }
}
