/*
 * Stand-in for a shrunk library helper class that R8 merged several static helpers into: a
 * time formatter, a null check and an argument check, under the names the app calls.
 */
package aa;

import java.util.Locale;

public final class s0_2 {

    /** Formats a count of seconds as "m:ss", or "h:mm:ss" from one hour on. */
    public static String N(int seconds) {
        int hours = seconds / 3600, minutes = seconds % 3600 / 60, rest = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.US, "%d:%02d", minutes, rest);
    }

    /** Throws NullPointerException with the message when the value is null. */
    public static void r(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }

    /** Throws IllegalArgumentException when the condition is false. */
    public static void j(boolean condition) {
        if (!condition) throw new IllegalArgumentException();
    }
}
