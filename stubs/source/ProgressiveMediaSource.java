/*
 * Stand-in for ExoPlayer's ProgressiveMediaSource: one item (one window) and what it would be
 * loaded with; nothing is fetched or extracted.
 */
package source;

import drm.DrmSessionManager;

import player.MediaItem;
import player.Timeline;

import upstream.HttpDataSource;
import upstream.LoadErrorPolicy;

public final class ProgressiveMediaSource extends MediaSource {
    public final MediaItem mediaItem;
    public final HttpDataSource.Factory dataSourceFactory;
    public final Object extractorFactory;
    public final DrmSessionManager drmSessionManager;
    public final LoadErrorPolicy loadErrorPolicy;
    public final int continueLoadingCheckIntervalBytes;

    public ProgressiveMediaSource(MediaItem mediaItem, HttpDataSource.Factory dataSourceFactory,
            Object extractorFactory, DrmSessionManager drmSessionManager, LoadErrorPolicy loadErrorPolicy,
            int continueLoadingCheckIntervalBytes) {
        // Fixed at one window from construction; ExoPlayer's source publishes its single-window
        // timeline only after it is prepared.
        super(new Timeline(1));
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorFactory = extractorFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorPolicy = loadErrorPolicy;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
    }
}
