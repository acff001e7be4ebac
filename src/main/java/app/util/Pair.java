/*
 * Immutable holder of two values whose equality and hash use both values, with nulls allowed in
 * either.
 */
package app.util;

import text.StringBuilderHelper;

public final class Pair<F, S> {
    public final F first;
    public final S second;

    @Override
    public boolean equals(Object o) {
        // Any Pair qualifies, whatever its type arguments, so pairs holding equal values are
        // equal.
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair p = (Pair) o;
        if (ObjectUtils.equal(p.first, this.first) && ObjectUtils.equal(p.second, this.second)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        int i2;
        F f = this.first;
        if (f == null) {
            i = 0;
        } else {
            i = f.hashCode();
        }
        S s = this.second;
        if (s == null) {
            i2 = 0;
        } else {
            i2 = s.hashCode();
        }
        // XOR of the two hashes, counting null as 0; a pair of equal values such as ("a", "a")
        // hashes to 0, as does (null, null).
        return i ^ i2;
    }

    @Override
    public String toString() {
        return StringBuilderHelper.start("Pair{").append((Object) this.first).append(" ").append((Object) this.second).append("}").toString();
    }

    public Pair(F first2, S second2) {
        this.first = first2;
        this.second = second2;
    }
}
