/*
 * Stand-in for FirebaseFirestore: an instance on the in-memory server (FirestoreServer).
 */
package com.google.firebase.firestore;

import android.content.Context;

import dc.AsyncQueue;

import wb.o;

public final class FirebaseFirestore {
    /** The collection that the app reads; R8 folded its name out of the call, so it stands here. */
    static final String COLLECTION = "videos";

    /** The database id. */
    public final String b;
    /** The client. */
    public final o h;

    FirebaseFirestore(String databaseId, o client) {
        this.b = databaseId;
        this.h = client;
    }

    /** A new instance of the default database. */
    public static FirebaseFirestore b(Context context, pa.f_2 app, Object authProvider, Object appCheckProvider,
            d_2 registry, Object metadataProvider) {
        return new FirebaseFirestore("(default)", new o(new AsyncQueue()));
    }

    /** The app's collection. */
    public CollectionReference a() {
        return new CollectionReference(COLLECTION, this);
    }
}
