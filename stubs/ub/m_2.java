/*
 * Stand-in for the listener behind Firestore's Query.get(): the first event removes the
 * registration (b) and finishes the result task (a) with the snapshot or the error.
 */
package ub;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import o8.j_2;

import wb.v_2;

public final class m_2 implements EventListener<o> {
    private final j_2 a;
    private final j_2 b;

    public m_2(j_2 result, j_2 registration) {
        this.a = result;
        this.b = registration;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(o snapshot, FirebaseFirestoreException error) {
        ((v_2) b.a.k()).remove();
        if (error != null) a.c(error);
        else a.b(snapshot);
    }
}
