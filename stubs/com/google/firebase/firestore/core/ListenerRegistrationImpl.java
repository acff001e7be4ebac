/*
 * Stand-in for Firestore's ListenerRegistration: removing it mutes the listener (the server
 * answers a listen once, so the client holds nothing more to stop).
 */
package com.google.firebase.firestore.core;

public final class ListenerRegistrationImpl {
    private final AsyncEventListener<?> asyncListener;

    public ListenerRegistrationImpl(FirestoreClient client, QueryListener queryListener, AsyncEventListener<?> asyncListener) {
        this.asyncListener = asyncListener;
    }

    public void remove() {
        // Only mutes the listener here; Firestore's remove also makes the client stop listening to
        // the query.
        asyncListener.mute();
    }
}
