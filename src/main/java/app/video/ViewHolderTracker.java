/*
 * Writes one debug log line per unmatched holder event, under the tag ViewHolderTracker, and keeps
 * no state.
 */
package app.video;

import android.util.Log;

/**
 * Notes a view holder event that finds no player to act on: the holder's adapter position, the
 * event kind (1: attached) and the object involved, if any.
 */
public final class ViewHolderTracker {
    private ViewHolderTracker() {
    }

    public static void track(int position, int kind, Object obj) {
        // String concatenation prints a null obj as "null" instead of throwing.
        Log.d("ViewHolderTracker", "holder at " + position + ": event " + kind + " without player, " + obj);
    }
}
