/*
 * Stand-in for ExoPlayer's DRM session manager provider: keeps the manager of the last
 * configuration.
 */
package drm;

import player.MediaItem;

public final class DrmSessionManagerCache {
    public final Object lock = new Object();
    public MediaItem.DrmConfiguration drmConfiguration;
    public DefaultDrmSessionManager manager;

    public DrmSessionManager createManager(MediaItem.DrmConfiguration drmConfiguration) {
        return new DefaultDrmSessionManager(drmConfiguration);
    }
}
