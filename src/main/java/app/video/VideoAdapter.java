/*
 * Binds a list of VideoItem entries into RecyclerView rows, each with a title, a credit line and
 * its own SimpleExoPlayer. Binding builds a new player for the row, makes the item's URL its only
 * progressive media source, and prepares it paused. Attaching a row rewinds and plays it,
 * detaching pauses it, and recycling releases the player. lastAttachedHolder keeps the most
 * recently attached row.
 */
package app.video;

import shared.StdlibBase;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import apps.healthcare.belderel.R;

import com.google.android.exoplayer2.ui.PlayerView;

import app.belderel.handlers.ServiceCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import upstream.HttpDataSource;
import upstream.LoadErrorPolicy;

import util.HandlerWrapper;
import util.Util;

import model.VideoItem;

import player.BasePlayer;
import player.ExoPlayerImpl;
import player.IllegalSeekPositionException;
import player.MediaItem;
import player.MediaSourceList;
import player.PlaybackInfo;
import player.PlayerBuilder;
import player.PlaylistTimeline;
import player.SimpleExoPlayer;

import source.MediaSource;
import source.ProgressiveMediaSource;
import source.ShuffleOrder;

import drm.DefaultDrmSessionManager;
import drm.DrmSessionManager;
import drm.DrmSessionManagerCache;

import extractor.ExtractorsFactory;

public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
    /**
     * Within this class it is set on each attach and is not cleared on detach or recycle.
     */
    public VideoHolder lastAttachedHolder;
    public List<VideoItem> videos;

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The video_item layout is inflated without attaching it to the parent, as RecyclerView
        // requires.
        return new VideoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder videoHolder, int i) {
        VideoHolder videoHolder2 = videoHolder;
        VideoItem videoItem = (VideoItem) this.videos.get(i);
        videoHolder2.titleView.setText(videoItem.videoTitle);
        videoHolder2.creditView.setText(videoItem.videoCredit);
        Context context = videoHolder2.itemView.getContext();
        // Each bind builds a fresh player. A builder may be used only once, so built is checked
        // and then set before the player is created.
        PlayerBuilder builder = new PlayerBuilder(context);
        StdlibBase.checkState(!builder.built);
        builder.built = true;
        // The player is stored on the holder so the attach, detach and recycle callbacks can reach
        // it.
        SimpleExoPlayer simpleExoPlayer = videoHolder2.player = new SimpleExoPlayer(builder);
        videoHolder2.playerView.setPlayer(simpleExoPlayer);
        HttpDataSource.Factory dataSourceFactory = new HttpDataSource.Factory();
        ExtractorsFactory extractorsFactory = new ExtractorsFactory();
        ServiceCallbacks serviceCallbacks = new ServiceCallbacks(extractorsFactory, 5);
        DrmSessionManagerCache drmSessionManagerCache = new DrmSessionManagerCache();
        LoadErrorPolicy loadErrorPolicy = new LoadErrorPolicy();
        // The parsed URL is the only property set on the media item, and its playback properties
        // must be present for the source to be built.
        Uri uri = Uri.parse(videoItem.videoUrl);
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.uri = uri;
        MediaItem mediaItem = mediaItemBuilder.build();
        Objects.requireNonNull(mediaItem.playbackProperties);
        MediaItem.PlaybackProperties playbackProperties = mediaItem.playbackProperties;
        Object tag = playbackProperties.tag;
        MediaItem.DrmConfiguration drmConfiguration = playbackProperties.drmConfiguration;
        DrmSessionManager drmSessionManager;
        // A DRM session manager comes from the cache only when the item carries a DRM
        // configuration and SDK_INT is at least 18; otherwise the source gets the unsupported-DRM
        // manager.
        if (drmConfiguration != null && Util.SDK_INT >= 18) {
            // Reuse the cached manager unless the DRM configuration changed.
            synchronized (drmSessionManagerCache.lock) {
                if (!Util.areEqual(drmConfiguration, drmSessionManagerCache.drmConfiguration)) {
                    drmSessionManagerCache.drmConfiguration = drmConfiguration;
                    drmSessionManagerCache.manager = (DefaultDrmSessionManager) drmSessionManagerCache.createManager(drmConfiguration);
                }
                drmSessionManager = drmSessionManagerCache.manager;
                // A null manager from createManager throws here instead of reaching the media
                // source.
                Objects.requireNonNull(drmSessionManager);
            }
        } else {
            drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
        }
        ProgressiveMediaSource createMediaSource = new ProgressiveMediaSource(mediaItem, dataSourceFactory, serviceCallbacks, drmSessionManager, loadErrorPolicy, 1048576);
        SimpleExoPlayer simpleExoPlayer2 = videoHolder2.player;
        simpleExoPlayer2.verifyApplicationThread();
        // The single source becomes the player's whole playlist. The steps below set it and mask
        // the timeline locally before the internal player confirms the change.
        List singletonList = Collections.singletonList(createMediaSource);
        boolean z = false;
        simpleExoPlayer2.verifyApplicationThread();
        simpleExoPlayer2.verifyApplicationThread();
        simpleExoPlayer2.getCurrentWindowIndexInternal();
        simpleExoPlayer2.getCurrentPosition();
        // pendingOperationCount counts this change as outstanding. Existing playlist entries are
        // removed first, so the new source lands at index 0.
        simpleExoPlayer2.pendingOperationCount++;
        if (!simpleExoPlayer2.mediaSourceHolders.isEmpty()) {
            simpleExoPlayer2.removeMediaSourcesInternal(simpleExoPlayer2.mediaSourceHolders.size());
        }
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < singletonList.size(); i2++) {
            // Each source gets a holder and a playlist entry at the same index, keyed by the
            // holder's uid; with one source that index is 0.
            MediaSourceList.MediaSourceHolder mediaSourceHolder = new MediaSourceList.MediaSourceHolder((MediaSource) singletonList.get(i2), simpleExoPlayer2.shuffleModeEnabled);
            arrayList.add(mediaSourceHolder);
            simpleExoPlayer2.mediaSourceHolders.add(i2 + 0, new SimpleExoPlayer.PlaylistEntry(mediaSourceHolder.uid, mediaSourceHolder.mediaSource.info));
        }
        // The shuffle order is resized to the number of new sources, here 1, before the masked
        // timeline is built from it.
        simpleExoPlayer2.shuffleOrder = simpleExoPlayer2.shuffleOrder.cloneWithLength(arrayList.size());
        PlaylistTimeline playlistTimeline = new PlaylistTimeline(simpleExoPlayer2.mediaSourceHolders, simpleExoPlayer2.shuffleOrder);
        if (!playlistTimeline.isEmpty() && -1 >= playlistTimeline.windowCount) {
            throw new IllegalSeekPositionException();
        }
        // The start window comes from the current window index. The masked position for it uses
        // the same start-position value that is later sent, converted to microseconds, to the
        // internal player.
        int firstWindowIndex = playlistTimeline.getFirstWindowIndex(simpleExoPlayer2.currentWindowIndex);
        PlaybackInfo maskTimelineAndPosition = simpleExoPlayer2.maskTimelineAndPosition(simpleExoPlayer2.playbackInfo, playlistTimeline, simpleExoPlayer2.getPeriodPositionUs(playlistTimeline, firstWindowIndex, -9223372036854775807L));
        int i3 = maskTimelineAndPosition.playbackState;
        // With a real window and a state other than 1, the state becomes 4 when the timeline is
        // empty or the window lies past its end, and 2 otherwise; one source at window 0 gives 2.
        if (!(firstWindowIndex == -1 || i3 == 1)) {
            i3 = (playlistTimeline.isEmpty() || firstWindowIndex >= playlistTimeline.windowCount) ? 4 : 2;
        }
        PlaybackInfo copyWithPlaybackState = maskTimelineAndPosition.copyWithPlaybackState(i3);
        ExoPlayerImpl exoPlayerImpl = simpleExoPlayer2.internalPlayer;
        // The list update goes to the internal player's handler as a message, while the masked
        // info below is applied at once.
        long msToUs = Util.msToUs(-9223372036854775807L);
        ShuffleOrder shuffleOrder = simpleExoPlayer2.shuffleOrder;
        ((HandlerWrapper.Message) exoPlayerImpl.handler.obtainMessage(17, new ExoPlayerImpl.MediaSourceListUpdate(arrayList, shuffleOrder, firstWindowIndex, msToUs, null))).sendToTarget();
        // A discontinuity is flagged only when the period uid changes and the previous timeline
        // was not empty.
        if (!simpleExoPlayer2.playbackInfo.mediaPeriodId.periodUid.equals(copyWithPlaybackState.mediaPeriodId.periodUid) && !simpleExoPlayer2.playbackInfo.timeline.isEmpty()) {
            z = true;
        }
        // Applies the masked playback info right away, carrying the discontinuity flag computed
        // above.
        simpleExoPlayer2.updatePlaybackInfo(copyWithPlaybackState, 0, 1, false, z, 4, simpleExoPlayer2.getPlaybackInfoPosition(copyWithPlaybackState), -1, false);
        // Rewinds to 0, sets repeat mode 1 and stays paused before prepare, so playback starts
        // only when onViewAttachedToWindow calls play().
        videoHolder2.player.seekTo(0L, 5);
        videoHolder2.player.setRepeatMode(1);
        videoHolder2.player.setPlayWhenReady(false);
        videoHolder2.player.prepare();
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onViewAttachedToWindow(VideoHolder videoHolder) {
        VideoHolder videoHolder2 = videoHolder;
        Log.d("Marlo", "on Attached");
        BasePlayer basePlayer = videoHolder2.player;
        // A bound row rewinds to 0 and plays on every attach; a row without a player is passed to
        // ViewHolderTracker with its adapter position instead.
        if (basePlayer != null) {
            basePlayer.seekTo(0L, 5);
            videoHolder2.player.play();
        } else {
            ViewHolderTracker.track(videoHolder2.getAdapterPosition(), 1, null);
        }
        this.lastAttachedHolder = videoHolder2;
    }

    @Override
    public void onViewDetachedFromWindow(VideoHolder videoHolder) {
        VideoHolder videoHolder2 = videoHolder;
        Log.d("Marlo", "on Detached");
        BasePlayer basePlayer = videoHolder2.player;
        // Detaching only pauses; the player keeps its media until the row is recycled.
        if (basePlayer != null) {
            basePlayer.pause();
        }
    }

    @Override
    public void onViewRecycled(VideoHolder videoHolder) {
        // Releases the player built in onBindViewHolder; the next bind on this holder builds a new
        // one.
        videoHolder.player.release();
    }

    public VideoAdapter(List<VideoItem> list) {
        this.videos = list;
    }

    public static final class VideoHolder extends RecyclerView.ViewHolder {
        public SimpleExoPlayer player;
        public PlayerView playerView;
        public TextView titleView;
        public TextView creditView;

        /**
         * The player view and both text views are looked up once here, so every later bind reuses
         * them.
         */
        public VideoHolder(View view) {
            super(view);
            this.playerView = (PlayerView) view.findViewById(R.id.videoView);
            this.titleView = (TextView) view.findViewById(R.id.videoTitle);
            this.creditView = (TextView) view.findViewById(R.id.videoCredit);
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.playerContainer);
        }
    }
}
