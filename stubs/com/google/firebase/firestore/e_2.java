/*
 * Stand-in for Firestore's Query: a core query (a) on an instance (b).
 */
package com.google.firebase.firestore;

import wb.a0;

public class e_2 {
    public final a0 a;
    public final FirebaseFirestore b;

    public e_2(a0 query, FirebaseFirestore firestore) {
        this.a = query;
        this.b = firestore;
    }

    /** Checks that a limit-to-last query has an order to take the last of. */
    public void c() {
        if (a.h == a0.LimitType.LIMIT_TO_LAST && a.a.isEmpty())
            throw new IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause");
    }

    /** The first limit results of this query. */
    public e_2 a(long limit) {
        if (limit <= 0)
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        return new e_2(a.h(limit), b);
    }
}
