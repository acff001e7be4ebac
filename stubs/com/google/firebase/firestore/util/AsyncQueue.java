/*
 * Stand-in for Firestore's AsyncQueue: runs its work in order, after the caller's turn, on the
 * main looper (the in-memory server needs no worker thread).
 */
package com.google.firebase.firestore.util;

import android.os.Handler;
import android.os.Looper;

public final class AsyncQueue {
    public final Object a = new Object();
    /**
     * Main looper, not Firestore's own worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Queues the work. */
    public void c(Runnable work) {
        handler.post(work);
    }
}
