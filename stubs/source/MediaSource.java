/*
 * Stand-in for ExoPlayer's MediaSource: its timeline (info), and the id of a period in it.
 */
package source;

import player.Timeline;

public abstract class MediaSource {
    public final Timeline info;

    protected MediaSource(Timeline info) {
        this.info = info;
    }

    public static final class MediaPeriodId {
        public final Object periodUid;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
