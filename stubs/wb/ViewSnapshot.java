/*
 * Stand-in for Firestore's ViewSnapshot: a query's documents (b) as one listen saw them.
 */
package wb;

import zb.DocumentSet;

public final class ViewSnapshot {
    public final a0 a;
    public final DocumentSet b;

    public ViewSnapshot(a0 query, DocumentSet documents) {
        this.a = query;
        this.b = documents;
    }
}
