/*
 * Stand-in for Firestore's QueryDocumentSnapshot: a document snapshot from a query result.
 */
package ub;

import zb.h_2;

public final class n_2 extends d_2 {
    public n_2(h_2 document) {
        super(document);
    }
}
