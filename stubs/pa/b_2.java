/*
 * Stand-in for the Firebase Crashlytics logger: writes to the Android log under its tag.
 */
package pa;

import android.util.Log;

public final class b_2 {
    public static final b_2 t = new b_2("FirebaseCrashlytics");

    private final String tag;

    public b_2(String tag) {
        this.tag = tag;
    }

    /** Debug message. */
    public void c(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message, null);
    }

    /** Warning, with an optional cause. */
    public void j(String message, Throwable cause) {
        if (Log.isLoggable(tag, Log.WARN)) Log.w(tag, message, cause);
    }
}
