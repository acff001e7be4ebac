/*
 * Stand-in for ExoPlayer's MediaItem: what to play (a URI), and how.
 */
package player;

import android.net.Uri;

public final class MediaItem {
    public final PlaybackProperties playbackProperties;

    private MediaItem(PlaybackProperties playbackProperties) {
        this.playbackProperties = playbackProperties;
    }

    public static final class Builder {
        public Uri uri;

        public MediaItem build() {
            // Tag and DRM always stay null, where ExoPlayer's builder can set both.
            return new MediaItem(uri == null ? null : new PlaybackProperties(uri, null, null));
        }
    }

    public static final class PlaybackProperties {
        public final Uri uri;
        public final Object tag;
        public final DrmConfiguration drmConfiguration;

        PlaybackProperties(Uri uri, Object tag, DrmConfiguration drmConfiguration) {
            this.uri = uri;
            this.tag = tag;
            this.drmConfiguration = drmConfiguration;
        }
    }

    /** A DRM scheme to play with; the app gives none. */
    public static final class DrmConfiguration {
    }
}
