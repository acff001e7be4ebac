/*
 * Stand-in for Firestore's QuerySnapshot: a query's result (t), iterable in order.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.firebase.firestore.core.ViewSnapshot;

import com.google.firebase.firestore.model.Document;

public final class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    public final Query s;
    public final ViewSnapshot t;

    public QuerySnapshot(Query query, ViewSnapshot snapshot) {
        this.s = query;
        this.t = snapshot;
    }

    /** The documents, in order. */
    public List<DocumentSnapshot> getDocuments() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        for (QueryDocumentSnapshot snap : this) documents.add(snap);
        return documents;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        Iterator<Document> documents = t.b.s.iterator();
        return new Iterator<QueryDocumentSnapshot>() {
            @Override
            public boolean hasNext() {
                return documents.hasNext();
            }

            @Override
            public QueryDocumentSnapshot next() {
                // Firestore also gives each snapshot its instance and its cache and pending-write
                // metadata; this stub wraps only the document.
                return new QueryDocumentSnapshot(documents.next());
            }
        };
    }
}
