/*
 * Stand-in for Firestore's OrderBy: a field path (b) and its direction.
 */
package wb;

import zb.m_2;

public final class z_2 {
    public final m_2 b;
    public final boolean ascending;

    public z_2(m_2 field, boolean ascending) {
        this.b = field;
        this.ascending = ascending;
    }
}
