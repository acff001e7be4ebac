/*
 * Combines a noise's display data with its Sugar record, so the same class fills the category
 * grids and the saved playlist rows. Identity depends on the raw sound id alone: equals and
 * hashCode both use soundResId. This lets list removal and lookups match items that were built
 * separately. Playlist rows are fetched by the playlistUniqueId column.
 */
package model;

import com.orm.SugarRecord;

import java.util.List;

/**
 * One noise: its name, icon, sound and volume (0 to 100). Saved with Sugar when it belongs to a
 * playlist, linked by that playlist's uniqueId. Two items are the same noise when they play the
 * same sound, so a playing noise matches its grid item.
 */
public class NoiseItem extends SugarRecord {
    public String name;
    public int iconResId;
    public int soundResId;
    public int volume;
    public String playlistUniqueId;

    /**
     * Sugar needs this no-argument constructor to build the records it reads.
     */
    public NoiseItem() {
    }

    public NoiseItem(String name, int iconResId, int soundResId) {
        this.name = name;
        this.iconResId = iconResId;
        this.soundResId = soundResId;
    }

    public NoiseItem(String name, int iconResId, int soundResId, int volume, String playlistUniqueId) {
        this(name, iconResId, soundResId);
        this.volume = volume;
        this.playlistUniqueId = playlistUniqueId;
    }

    /** The saved noises of the playlist with this uniqueId. */
    public static List<NoiseItem> getFavoriteNoise(String uniqueId) {
        // Sugar maps the field playlistUniqueId to the PLAYLIST_UNIQUE_ID column, and the ? is
        // bound to uniqueId.
        return find(NoiseItem.class, "PLAYLIST_UNIQUE_ID = ?", uniqueId);
    }

    public static void addToList(List<NoiseItem> list, NoiseItem item) {
        list.add(item);
    }

    public static void removeFromToList(List<NoiseItem> list, NoiseItem item) {
        // remove relies on equals, so it takes out the first item with the same sound, even if
        // that item is a different instance.
        list.remove(item);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NoiseItem && ((NoiseItem) other).soundResId == soundResId;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals, so items that are equal by sound share a hash code.
        return soundResId;
    }
}
