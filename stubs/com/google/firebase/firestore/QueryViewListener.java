/*
 * Stand-in for Firestore's query view listener: turns a view snapshot into a QuerySnapshot for
 * the user's listener.
 */
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.ViewSnapshot;

public final class QueryViewListener implements EventListener<ViewSnapshot> {
    private final Query query;
    private final EventListener<QuerySnapshot> listener;

    public QueryViewListener(Query query, EventListener<QuerySnapshot> listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void a(ViewSnapshot snapshot, FirebaseFirestoreException error) {
        if (error != null) listener.a(null, error);
        else listener.a(new QuerySnapshot(query, snapshot), null);
    }
}
