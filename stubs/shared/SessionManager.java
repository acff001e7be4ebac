/*
 * Stand-in for the asset-pack library's shrunk session tracker: the tracked sessions by id, and
 * the pack key a service bundle carries.
 */
package shared;

import android.os.Bundle;

import java.util.HashMap;
import java.util.List;

public final class SessionManager {
    public final HashMap<Integer, SessionInfo> sessions = new HashMap<>();

    /** The first pack name in the bundle's "pack_names" list, prefixed with ":". */
    public static String extractKey(Bundle bundle) {
        List<String> packNames = bundle.getStringArrayList("pack_names");
        return packNames == null || packNames.isEmpty() ? null : ":" + packNames.get(0);
    }
}
