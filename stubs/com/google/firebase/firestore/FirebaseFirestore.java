/*
 * Stand-in for FirebaseFirestore: an instance on the in-memory server (FirestoreServer).
 */
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.util.AsyncQueue;

import com.google.firebase.firestore.core.FirestoreClient;

public final class FirebaseFirestore {
    /** The collection that the app reads; R8 folded its name out of the call, so it stands here. */
    static final String COLLECTION = "videos";

    /** The database id. */
    public final String b;
    /** The client. */
    public final FirestoreClient h;

    FirebaseFirestore(String databaseId, FirestoreClient client) {
        this.b = databaseId;
        this.h = client;
    }

    /** A new instance of the default database. */
    public static FirebaseFirestore b(Context context, FirebaseApp app, Object authProvider, Object appCheckProvider,
            FirestoreMultiDbComponent registry, Object metadataProvider) {
        // Every argument is ignored and each call gives a new instance of the default database on
        // the in-memory server.
        return new FirebaseFirestore("(default)", new FirestoreClient(new AsyncQueue()));
    }

    /** The app's collection. */
    public CollectionReference a() {
        return new CollectionReference(COLLECTION, this);
    }
}
