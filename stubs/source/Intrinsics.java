/*
 * Stand-in for the Kotlin runtime's Intrinsics under the shrunk name: the null checks and string
 * concatenation that compiled Kotlin calls.
 */
package source;

public final class Intrinsics {

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static String stringPlus(String self, Object other) {
        return self + other;
    }
}
