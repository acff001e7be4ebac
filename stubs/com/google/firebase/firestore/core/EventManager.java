/*
 * Stand-in for Firestore's EventManager: answers a new query listener with the server's result,
 * once (nothing writes, so nothing changes later).
 */
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FirestoreServer;

public final class EventManager {

    public void addQueryListener(QueryListener listener) {
        ViewSnapshot snapshot;
        try {
            snapshot = FirestoreServer.run(listener.query);
        } catch (FirebaseFirestoreException e) {
            listener.onError(e);
            return;
        }
        listener.onViewSnapshot(snapshot);
    }

    /** Listen options: document and query metadata changes, waiting for the server when online. */
    public static final class ListenOptions {
        public boolean includeDocumentMetadataChanges;
        public boolean includeQueryMetadataChanges;
        public boolean waitForSyncWhenOnline;
    }
}
