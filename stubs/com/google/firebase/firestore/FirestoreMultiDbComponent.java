/*
 * Stand-in for Firestore's per-app component: holds the instances by database name, and what
 * a new instance is made from.
 */
package com.google.firebase.firestore;

import android.content.Context;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public final class FirestoreMultiDbComponent {
    public final Map<String, FirebaseFirestore> a = new HashMap<>();
    public final FirebaseApp b;
    /** The app's context, auth and app-check providers and metadata provider: the in-memory
     * server needs none of them, so the stand-in app gives none. */
    public final Context c = null;
    public final Object d = null;
    public final Object e = null;
    public final Object f = null;

    public FirestoreMultiDbComponent(FirebaseApp app) {
        this.b = app;
    }
}
