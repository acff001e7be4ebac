/*
 * Holds a null-tolerant equality check that otherwise defers to the first argument's equals.
 */
package app.util;

public final class ObjectUtils {

    /** Null-safe equality: two nulls are equal. */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
