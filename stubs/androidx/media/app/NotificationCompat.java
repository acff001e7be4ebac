/*
 * Stand-in for AndroidX media's NotificationCompat.MediaStyle: the platform media style, with
 * the actions (by index) shown in the compact view.
 */
package androidx.media.app;

import android.app.Notification;

public class NotificationCompat {

    public static class MediaStyle extends androidx.core.app.NotificationCompat.Style {
        /** Indexes of the actions shown in the compact view. */
        public int[] mActionsToShowInCompact;

        @Override
        public void apply(Notification.Builder builder) {
            Notification.MediaStyle style = new Notification.MediaStyle();
            if (mActionsToShowInCompact != null)
                style.setShowActionsInCompactView(mActionsToShowInCompact);
            builder.setStyle(style);
        }
    }
}
