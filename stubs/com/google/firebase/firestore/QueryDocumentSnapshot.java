/*
 * Stand-in for Firestore's QueryDocumentSnapshot: a document snapshot from a query result.
 */
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.Document;

public final class QueryDocumentSnapshot extends DocumentSnapshot {
    public QueryDocumentSnapshot(Document document) {
        super(document);
    }
}
