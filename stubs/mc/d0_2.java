/*
 * Stand-in for Firebase messaging's shrunk topics subscriber: pending topic operations, whether a
 * sync is scheduled or running, and the sync. There is no topic server here, so a sync takes
 * each pending operation off the queue as done, at once.
 */
package mc;

import java.util.ArrayDeque;

public final class d0_2 {
    public final Operations h = new Operations();
    public boolean g;

    /** Syncs the pending operations (the delay is not waited for here). */
    public void g(long delaySeconds) {
        synchronized (this) {
            g = true;
        }
        while (h.a() != null) h.queue.poll();
        synchronized (this) {
            g = false;
        }
    }

    /** The store of pending topic operations, such as "S!news" to subscribe to news. */
    public static final class Operations {
        public final ArrayDeque<String> queue = new ArrayDeque<>();

        /** The next operation, or null. */
        public String a() {
            return queue.peek();
        }
    }
}
