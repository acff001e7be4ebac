/*
 * Stand-in for ExoPlayer's MediaSourceList: its holder pairs a source with a uid.
 */
package player;

import source.MediaSource;

public final class MediaSourceList {

    public static final class MediaSourceHolder {
        public final Object uid = new Object();
        public final MediaSource mediaSource;
        public final boolean useLazyPreparation;

        public MediaSourceHolder(MediaSource mediaSource, boolean useLazyPreparation) {
            this.mediaSource = mediaSource;
            this.useLazyPreparation = useLazyPreparation;
        }
    }
}
