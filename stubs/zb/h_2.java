/*
 * Stand-in for Firestore's Document: a key (its path) and its fields.
 */
package zb;

import java.util.Map;

import rc.s_2;

public final class h_2 {
    private final String key;
    public final Map<String, Object> data;

    public h_2(String key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    /** The value at a dotted field path, or null when there is none. */
    public s_2 j(m_2 field) {
        Object value = data;
        for (String name : field.toString().split("\\.")) {
            if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(name)) return null;
            value = ((Map<?, ?>) value).get(name);
        }
        return new s_2(value, null);
    }
}
