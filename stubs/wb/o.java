/*
 * Stand-in for FirestoreClient: its async queue (d) and the event manager the queued work talks to.
 */
package wb;

import dc.AsyncQueue;

public final class o {
    public final AsyncQueue d;
    public final j_2 e = new j_2();

    public o(AsyncQueue queue) {
        this.d = queue;
    }
}
