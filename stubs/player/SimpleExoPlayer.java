/*
 * Stand-in for ExoPlayer's SimpleExoPlayer, a renderer that is not rebuilt: it keeps the state
 * that the app sets and reads (playlist, shuffle order, timeline, playback info, position, repeat
 * mode, play-when-ready, prepared, stopped, released) and decodes nothing.
 */
package player;

import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import source.MediaSource;
import source.ShuffleOrder;

import util.Util;

public class SimpleExoPlayer extends BasePlayer {
    static final long TIME_UNSET = -9223372036854775807L;
    /** The period uid while the timeline is empty. */
    static final Object PLACEHOLDER_UID = new Object();

    private final Looper applicationLooper;
    public final ExoPlayerImpl internalPlayer;
    public final List<PlaylistEntry> mediaSourceHolders = new ArrayList<>();
    public ShuffleOrder shuffleOrder = new ShuffleOrder(0);
    public boolean shuffleModeEnabled;
    public int currentWindowIndex;
    public int pendingOperationCount;
    public PlaybackInfo playbackInfo =
            new PlaybackInfo(Timeline.EMPTY, new MediaSource.MediaPeriodId(PLACEHOLDER_UID), 0, 1);
    public int repeatMode;
    public boolean playWhenReady;
    public boolean released;

    public SimpleExoPlayer(PlayerBuilder builder) {
        this.applicationLooper = builder.looper;
        this.internalPlayer = new ExoPlayerImpl(builder.looper);
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper)
            throw new IllegalStateException("Player is accessed on the wrong thread");
    }

    public int getCurrentWindowIndexInternal() {
        return currentWindowIndex;
    }

    public long getCurrentPosition() {
        return getPlaybackInfoPosition(playbackInfo);
    }

    public long getPlaybackInfoPosition(PlaybackInfo info) {
        return info.positionUs / 1000;
    }

    /** Drops the playlist entries before this index. */
    public void removeMediaSourcesInternal(int toIndexExclusive) {
        mediaSourceHolders.subList(0, toIndexExclusive).clear();
        // ExoPlayer removes this range from the existing shuffle order and informs its internal
        // player; neither happens here.
        shuffleOrder = shuffleOrder.cloneWithLength(mediaSourceHolders.size());
    }

    /** The period and position (us) that a window position (ms; unset means its start) falls on. */
    public Pair<Object, Long> getPeriodPositionUs(PlaylistTimeline timeline, int windowIndex, long windowPositionMs) {
        // An unset position means 0 here; ExoPlayer takes the window's default position.
        long positionUs = windowPositionMs == TIME_UNSET ? 0 : Util.msToUs(windowPositionMs);
        // An out-of-range index gets the placeholder uid; ExoPlayer moves to the timeline's first
        // window instead.
        Object uid = windowIndex == -1 || windowIndex >= timeline.windowCount ? PLACEHOLDER_UID : timeline.uidOfWindow(windowIndex);
        return Pair.create(uid, positionUs);
    }

    /** The playback info on a new timeline, at the given period and position. */
    public PlaybackInfo maskTimelineAndPosition(PlaybackInfo info, Timeline timeline, Pair<Object, Long> periodPosition) {
        return new PlaybackInfo(timeline, new MediaSource.MediaPeriodId(periodPosition.first), periodPosition.second,
                info.playbackState);
    }

    /** Takes new playback info; the reasons would go to listeners, which the app adds none of. */
    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityWindowStartPositionUs, int oldMaskingWindowIndex, boolean repeatCurrentItem) {
        playbackInfo = info;
    }

    @Override
    public void seekTo(long positionMs, int seekCommand) {
        verifyApplicationThread();
        PlaybackInfo info = playbackInfo;
        // Only the position changes; ExoPlayer also checks the range, updates the state and tells
        // its internal player.
        playbackInfo = new PlaybackInfo(info.timeline, info.mediaPeriodId, Util.msToUs(positionMs), info.playbackState);
    }

    public void setRepeatMode(int repeatMode) {
        verifyApplicationThread();
        this.repeatMode = repeatMode;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        this.playWhenReady = playWhenReady;
    }

    /** Prepares the playlist: with nothing to load or decode, it is ready at once (ended if empty). */
    public void prepare() {
        verifyApplicationThread();
        if (playbackInfo.playbackState != 1) return;
        playbackInfo = playbackInfo.copyWithPlaybackState(playbackInfo.timeline.isEmpty() ? 4 : 3);
    }

    /** Stops playback: back to idle, the playlist kept. */
    public void m0() {
        verifyApplicationThread();
        playbackInfo = playbackInfo.copyWithPlaybackState(1);
    }

    public void release() {
        verifyApplicationThread();
        // Unlike ExoPlayer, the internal player is not released here.
        playbackInfo = playbackInfo.copyWithPlaybackState(1);
        released = true;
    }

    public static final class PlaylistEntry {
        public final Object uid;
        public final Timeline timeline;

        public PlaylistEntry(Object uid, Timeline timeline) {
            this.uid = uid;
            this.timeline = timeline;
        }
    }
}
