/*
 * Stand-in for Firestore's CollectionReference: a query over one collection.
 */
package com.google.firebase.firestore;

import java.util.Collections;

import wb.a0;
import wb.z_2;

public final class CollectionReference extends e_2 {

    CollectionReference(String path, FirebaseFirestore firestore) {
        super(new a0(path, null, Collections.emptyList(), Collections.emptyList(), -1, a0.LimitType.LIMIT_TO_FIRST,
                null, null), firestore);
    }

    /** The collection ordered by document id. */
    public e_2 b() {
        return new e_2(new a0(a.e, a.f, a.d, Collections.singletonList(new z_2(zb.m_2.t, true)), a.g, a.h, a.i,
                a.j), b);
    }
}
