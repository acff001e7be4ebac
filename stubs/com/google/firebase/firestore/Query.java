/*
 * Stand-in for Firestore's Query: a core query (a) on an instance (b).
 */
package com.google.firebase.firestore;

public class Query {
    public final com.google.firebase.firestore.core.Query a;
    public final FirebaseFirestore b;

    public Query(com.google.firebase.firestore.core.Query query, FirebaseFirestore firestore) {
        this.a = query;
        this.b = firestore;
    }

    /** Checks that a limit-to-last query has an order to take the last of. */
    public void c() {
        if (a.h == com.google.firebase.firestore.core.Query.LimitType.LIMIT_TO_LAST && a.a.isEmpty())
            throw new IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause");
    }

    /** The first limit results of this query. */
    public Query a(long limit) {
        if (limit <= 0)
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        return new Query(a.h(limit), b);
    }
}
