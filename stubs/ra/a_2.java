/*
 * Stand-in for Firebase's shrunk AnalyticsConnector: one listener per origin; registering an
 * origin that already has one gives null.
 */
package ra;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    public final Map<String, Object> listeners = new HashMap<>();

    public synchronized a_3 b(String origin, Object listener) {
        if (listeners.containsKey(origin)) return null;
        listeners.put(origin, listener);
        return new a_3(origin);
    }

    /** The handle of a registration. */
    public static final class a_3 {
        public final String origin;

        a_3(String origin) {
            this.origin = origin;
        }
    }
}
