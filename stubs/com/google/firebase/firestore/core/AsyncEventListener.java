/*
 * Stand-in for Firestore's AsyncEventListener: passes events on through an executor until muted.
 */
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.concurrent.Executor;

public final class AsyncEventListener<T> implements EventListener<T> {
    private final Executor executor;
    private final EventListener<T> listener;
    private volatile boolean muted;

    public AsyncEventListener(Executor executor, EventListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(T value, FirebaseFirestoreException error) {
        executor.execute(() -> {
            if (!muted) listener.a(value, error);
        });
    }

    public void mute() {
        muted = true;
    }
}
