/*
 * Stand-in for ExoPlayer's Util helpers.
 */
package util;

import android.os.Build;

import java.util.Objects;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    private static final long TIME_UNSET = -9223372036854775807L;

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Milliseconds to microseconds; the unset time stays unset. */
    public static long msToUs(long timeMs) {
        return timeMs == TIME_UNSET ? TIME_UNSET : timeMs * 1000;
    }
}
