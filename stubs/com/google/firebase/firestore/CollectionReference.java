/*
 * Stand-in for Firestore's CollectionReference: a query over one collection.
 */
package com.google.firebase.firestore;

import java.util.Collections;

import com.google.firebase.firestore.core.OrderBy;
import com.google.firebase.firestore.model.FieldPath;

public final class CollectionReference extends Query {

    CollectionReference(String path, FirebaseFirestore firestore) {
        super(new com.google.firebase.firestore.core.Query(path, null, Collections.emptyList(), Collections.emptyList(), -1, com.google.firebase.firestore.core.Query.LimitType.LIMIT_TO_FIRST,
                null, null), firestore);
    }

    /** The collection ordered by document id. */
    public Query b() {
        return new Query(new com.google.firebase.firestore.core.Query(a.e, a.f, a.d, Collections.singletonList(new OrderBy(FieldPath.KEY_PATH, true)), a.g, a.h, a.i,
                a.j), b);
    }
}
