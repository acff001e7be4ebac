/*
 * Stand-in for the Kotlin standard library and Guava preconditions helpers that the shrunk code
 * calls under this name: state and null checks, and the capacity rule for a map of a known size.
 */
package shared;

public class StdlibBase {

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    /** A capacity that holds the expected size without rehashing at the default load factor. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75F + 1.0F);
        return Integer.MAX_VALUE;
    }
}
