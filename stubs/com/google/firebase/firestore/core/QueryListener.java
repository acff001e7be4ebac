/*
 * Stand-in for Firestore's QueryListener: a query and where its snapshots go (the
 * options only matter for live updates, which the stand-in has none of).
 */
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.FirebaseFirestoreException;

public final class QueryListener {
    final Query query;
    final AsyncEventListener<ViewSnapshot> listener;

    public QueryListener(Query query, EventManager.ListenOptions options, AsyncEventListener<ViewSnapshot> listener) {
        this.query = query;
        this.listener = listener;
    }

    void onViewSnapshot(ViewSnapshot snapshot) {
        // Every snapshot is passed straight on; Firestore first checks it against the listen
        // options.
        listener.a(snapshot, null);
    }

    void onError(FirebaseFirestoreException error) {
        listener.a(null, error);
    }
}
