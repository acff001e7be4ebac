/*
 * Stand-in for the transport runtime's shrunk SQLite event store: counts dropped log events by
 * source and reason, with a wall clock, and the function type run against its database.
 */
package p4;

import java.util.LinkedHashMap;
import java.util.Map;

public final class z_2 implements d_2 {
    public final Clock t;
    /**
     * Kept in memory only; the transport runtime's store writes these counts to its SQLite
     * database.
     */
    private final Map<String, Integer> dropped = new LinkedHashMap<>();

    public z_2(Clock t) {
        this.t = t;
    }

    /** Adds count dropped events of logSource for reason. */
    public synchronized void v(int count, l4.c_2.a_2 reason, String logSource) {
        dropped.merge(logSource + "/" + reason, count, Integer::sum);
    }

    /** The dropped counts recorded so far, keyed "source/REASON". */
    @Override
    public synchronized Object g() {
        return new LinkedHashMap<>(dropped);
    }

    /** A function run against the store's database or cursor. */
    public interface a_2 {
        Object apply(Object input);
    }

    /** The wall clock, in milliseconds. */
    public interface Clock {
        long a();
    }
}
