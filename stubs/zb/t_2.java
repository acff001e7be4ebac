/*
 * Stand-in for Firestore's Values helper.
 */
package zb;

import rc.s_2;

public final class t_2 {

    /** A reference value to a document key in a database. */
    public static s_2 n(String databaseId, String key) {
        return new s_2(key, databaseId == null ? "" : databaseId);
    }
}
