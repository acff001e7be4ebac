/*
 * Stand-in for the shrunk Firestore lambda that the client queues; kind 3 (the one the app
 * queues) adds a query listener (b) to the client's (a) event manager.
 */
package v4;

import com.google.firebase.firestore.core.QueryListener;
import com.google.firebase.firestore.core.FirestoreClient;

public final class i_2 implements Runnable {
    private final Object a;
    private final Object b;
    private final int kind;

    public i_2(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) ((FirestoreClient) a).e.addQueryListener((QueryListener) b);
    }
}
