/*
 * Stand-in for Firestore's ViewSnapshot: a query's documents (b) as one listen saw them.
 */
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.DocumentSet;

/**
 * Carries no changes or metadata, unlike Firestore's.
 */
public final class ViewSnapshot {
    public final Query a;
    public final DocumentSet b;

    public ViewSnapshot(Query query, DocumentSet documents) {
        this.a = query;
        this.b = documents;
    }
}
