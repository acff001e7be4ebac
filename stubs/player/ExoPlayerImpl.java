/*
 * Stand-in for ExoPlayer's internal player: takes the messages the player sends through its
 * handler and keeps the playlist that message 17 (set media sources) hands it; it decodes nothing.
 */
package player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import source.ShuffleOrder;

import util.HandlerWrapper;

public final class ExoPlayerImpl implements Handler.Callback {
    public final HandlerWrapper handler;
    public List<MediaSourceList.MediaSourceHolder> playlist = new ArrayList<>();
    public ShuffleOrder shuffleOrder;
    public int windowIndex;
    public long positionUs;

    public ExoPlayerImpl(Looper looper) {
        // Messages run on the given looper, not on ExoPlayer's own playback thread.
        this.handler = new HandlerWrapper(looper, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only set-media-sources is handled; ExoPlayer's internal player acts on all its messages.
        if (msg.what != 17) return false;
        MediaSourceListUpdate update = (MediaSourceListUpdate) msg.obj;
        playlist = update.holders;
        shuffleOrder = update.shuffleOrder;
        windowIndex = update.windowIndex;
        positionUs = update.positionUs;
        return true;
    }

    public static final class MediaSourceListUpdate {
        final List<MediaSourceList.MediaSourceHolder> holders;
        final ShuffleOrder shuffleOrder;
        final int windowIndex;
        final long positionUs;

        /** The last argument is the synthetic accessor argument the shrunk code passes (null). */
        public MediaSourceListUpdate(List<MediaSourceList.MediaSourceHolder> holders, ShuffleOrder shuffleOrder,
                int windowIndex, long positionUs, Object unused) {
            this.holders = holders;
            this.shuffleOrder = shuffleOrder;
            this.windowIndex = windowIndex;
            this.positionUs = positionUs;
        }
    }
}
