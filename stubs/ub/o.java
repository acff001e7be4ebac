/*
 * Stand-in for Firestore's QuerySnapshot: a query's result (t), iterable in order.
 */
package ub;

import com.google.firebase.firestore.e_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wb.ViewSnapshot;

import zb.h_2;

public final class o implements Iterable<n_2> {
    public final e_2 s;
    public final ViewSnapshot t;

    public o(e_2 query, ViewSnapshot snapshot) {
        this.s = query;
        this.t = snapshot;
    }

    /** The documents, in order. */
    public List<d_2> h() {
        List<d_2> documents = new ArrayList<>();
        for (n_2 snap : this) documents.add(snap);
        return documents;
    }

    @Override
    public Iterator<n_2> iterator() {
        Iterator<h_2> documents = t.b.s.iterator();
        return new Iterator<n_2>() {
            @Override
            public boolean hasNext() {
                return documents.hasNext();
            }

            @Override
            public n_2 next() {
                return new n_2(documents.next());
            }
        };
    }
}
