/*
 * Stand-in for Firestore's ServerTimestamps helper.
 */
package zb;

import java.util.Map;

import rc.s_2;

public final class q_2 {

    /** Whether a value is a server timestamp that the server has not set yet. */
    public static boolean c(s_2 value) {
        return value != null && value.value instanceof Map
                && "server_timestamp".equals(((Map<?, ?>) value.value).get("__type__"));
    }
}
