/*
 * Stand-in for ExoPlayer's shrunk log helper.
 */
package l6;

import android.util.Log;

public final class o {

    /** Logs a warning. */
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
