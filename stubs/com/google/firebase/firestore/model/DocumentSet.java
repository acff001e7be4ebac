/*
 * Stand-in for Firestore's DocumentSet: documents in a query's order (s).
 */
package com.google.firebase.firestore.model;

import java.util.Comparator;
import java.util.TreeSet;

public final class DocumentSet {
    public final TreeSet<Document> s;

    public DocumentSet(Comparator<Document> order) {
        this.s = new TreeSet<>(order);
    }

    public int size() {
        return s.size();
    }
}
