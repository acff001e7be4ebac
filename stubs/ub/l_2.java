/*
 * Stand-in for Firestore's query view listener: turns a view snapshot into a QuerySnapshot for
 * the user's listener.
 */
package ub;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.e_2;

import wb.ViewSnapshot;

public final class l_2 implements EventListener<ViewSnapshot> {
    private final e_2 query;
    private final EventListener<o> listener;

    public l_2(e_2 query, EventListener<o> listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void a(ViewSnapshot snapshot, FirebaseFirestoreException error) {
        if (error != null) listener.a(null, error);
        else listener.a(new o(query, snapshot), null);
    }
}
