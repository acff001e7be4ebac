/*
 * Stand-in for Firestore's EventManager: answers a new query listener with the server's result,
 * once (nothing writes, so nothing changes later).
 */
package wb;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FirestoreServer;

public final class j_2 {

    public void addQueryListener(b0_2 listener) {
        ViewSnapshot snapshot;
        try {
            snapshot = FirestoreServer.run(listener.query);
        } catch (FirebaseFirestoreException e) {
            listener.onError(e);
            return;
        }
        listener.onViewSnapshot(snapshot);
    }

    /** Listen options: document and query metadata changes, waiting for the server when online. */
    public static final class a_2 {
        public boolean a;
        public boolean b;
        public boolean c;
    }
}
