/*
 * Answers every read-only lookup from an always-empty entry set and keeps one shared instance,
 * including after deserialization.
 */
package app.collections;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The shared read-only empty map that toMap returns for no pairs. */
public final class EmptyMap extends AbstractMap<Object, Object> implements Serializable {
    public static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }

    /**
     * Deserialization calls readResolve, so a deserialized copy is replaced by INSTANCE and
     * identity checks against it still hold.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
