/*
 * Stand-in for Firestore's QueryListener: a query and where its snapshots go (the
 * options only matter for live updates, which the stand-in has none of).
 */
package wb;

import com.google.firebase.firestore.FirebaseFirestoreException;

public final class b0_2 {
    final a0 query;
    final d_2<ViewSnapshot> listener;

    public b0_2(a0 query, j_2.a_2 options, d_2<ViewSnapshot> listener) {
        this.query = query;
        this.listener = listener;
    }

    void onViewSnapshot(ViewSnapshot snapshot) {
        listener.a(snapshot, null);
    }

    void onError(FirebaseFirestoreException error) {
        listener.a(null, error);
    }
}
