/*
 * Stand-in for Firestore's OrderBy: a field path (b) and its direction.
 */
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.FieldPath;

public final class OrderBy {
    public final FieldPath b;
    public final boolean ascending;

    public OrderBy(FieldPath field, boolean ascending) {
        this.b = field;
        this.ascending = ascending;
    }
}
