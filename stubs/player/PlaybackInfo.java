/*
 * Stand-in for ExoPlayer's PlaybackInfo: timeline, playing period, position and playback state
 * (1 idle, 2 buffering, 3 ready, 4 ended).
 */
package player;

import source.MediaSource;

/**
 * Unlike ExoPlayer's PlaybackInfo, this stub carries no playback error, loading flag or track
 * data.
 */
public final class PlaybackInfo {
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId mediaPeriodId;
    public final long positionUs;
    public final int playbackState;

    public PlaybackInfo(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId, long positionUs, int playbackState) {
        this.timeline = timeline;
        this.mediaPeriodId = mediaPeriodId;
        this.positionUs = positionUs;
        this.playbackState = playbackState;
    }

    public PlaybackInfo copyWithPlaybackState(int playbackState) {
        return new PlaybackInfo(timeline, mediaPeriodId, positionUs, playbackState);
    }
}
