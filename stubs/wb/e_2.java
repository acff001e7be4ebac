/*
 * Stand-in for Firestore's Bound: values for the ordered fields (a), and whether a document on
 * the bound itself is in (b); false for start-after.
 */
package wb;

import java.util.List;

import rc.s_2;

public final class e_2 {
    public final List<s_2> a;
    public final boolean b;

    public e_2(List<s_2> position, boolean inclusive) {
        this.a = position;
        this.b = inclusive;
    }
}
