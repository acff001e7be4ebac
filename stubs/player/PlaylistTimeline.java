/*
 * Stand-in for ExoPlayer's PlaylistTimeline: the windows of a playlist's entries, in order.
 */
package player;

import java.util.ArrayList;
import java.util.List;

import source.ShuffleOrder;

public final class PlaylistTimeline extends Timeline {
    private final List<SimpleExoPlayer.PlaylistEntry> entries;
    private final ShuffleOrder shuffleOrder;

    public PlaylistTimeline(List<SimpleExoPlayer.PlaylistEntry> entries, ShuffleOrder shuffleOrder) {
        super(countWindows(entries));
        this.entries = new ArrayList<>(entries);
        this.shuffleOrder = shuffleOrder;
    }

    private static int countWindows(List<SimpleExoPlayer.PlaylistEntry> entries) {
        int count = 0;
        for (SimpleExoPlayer.PlaylistEntry entry : entries) count += entry.timeline.windowCount;
        return count;
    }

    /** The window playback starts at: the current one while this timeline has it, else the first
     * in play order; -1 when empty. */
    public int getFirstWindowIndex(int currentWindowIndex) {
        if (isEmpty()) return -1;
        // ExoPlayer picks 0, or the shuffle order's first when shuffling; this keeps an in-range
        // current index, else always takes the shuffle order's first.
        return currentWindowIndex >= 0 && currentWindowIndex < windowCount ? currentWindowIndex : shuffleOrder.getFirstIndex();
    }

    /** The uid of the entry that holds a window. */
    Object uidOfWindow(int windowIndex) {
        for (SimpleExoPlayer.PlaylistEntry entry : entries) {
            if (windowIndex < entry.timeline.windowCount) return entry.uid;
            windowIndex -= entry.timeline.windowCount;
        }
        throw new IndexOutOfBoundsException();
    }
}
