/*
 * Reads and writes ints in one private SharedPreferences file named "PREF", returning a
 * caller-given default for missing keys.
 */
package prefs;

import android.content.Context;

/**
 * Int settings of the app (page, timer choice, sound volumes), kept in the "PREF" preferences.
 */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply writes to disk in the background, but a getInt that follows already sees the new
        // value.
        context.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
