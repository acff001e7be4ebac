/*
 * Stand-in for FirestoreClient: its async queue (d) and the event manager the queued work talks to.
 */
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.util.AsyncQueue;

public final class FirestoreClient {
    public final AsyncQueue d;
    public final EventManager e = new EventManager();

    public FirestoreClient(AsyncQueue queue) {
        this.d = queue;
    }
}
