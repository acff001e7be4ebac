/*
 * Stand-in for Firestore's Bound: values for the ordered fields (a), and whether a document on
 * the bound itself is in (b); false for start-after.
 */
package com.google.firebase.firestore.core;

import java.util.List;

import com.google.firestore.v1.Value;

public final class Bound {
    public final List<Value> a;
    public final boolean b;

    public Bound(List<Value> position, boolean inclusive) {
        this.a = position;
        this.b = inclusive;
    }
}
