/*
 * Stand-in for ExoPlayer's DefaultDrmSessionManager: the DRM configuration it serves.
 */
package drm;

import player.MediaItem;

public final class DefaultDrmSessionManager implements DrmSessionManager {
    public final MediaItem.DrmConfiguration drmConfiguration;

    public DefaultDrmSessionManager(MediaItem.DrmConfiguration drmConfiguration) {
        this.drmConfiguration = drmConfiguration;
    }
}
