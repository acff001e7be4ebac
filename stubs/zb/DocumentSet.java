/*
 * Stand-in for Firestore's DocumentSet: documents in a query's order (s).
 */
package zb;

import java.util.Comparator;
import java.util.TreeSet;

public final class DocumentSet {
    public final TreeSet<h_2> s;

    public DocumentSet(Comparator<h_2> order) {
        this.s = new TreeSet<>(order);
    }

    public int size() {
        return s.size();
    }
}
