/*
 * Stand-in for ExoPlayer's DrmSessionManager; DRM_UNSUPPORTED plays only clear content.
 */
package drm;

public interface DrmSessionManager {
    DrmSessionManager DRM_UNSUPPORTED = new DrmSessionManager() {
    };
}
