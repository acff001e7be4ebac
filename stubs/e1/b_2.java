/*
 * Stand-in for AndroidX media's NotificationCompat.MediaStyle: the platform media style, with
 * the actions (by index) shown in the compact view.
 */
package e1;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

public class b_2 extends NotificationCompat.Style {
    /** Indexes of the actions shown in the compact view. */
    public int[] b;

    @Override
    public void apply(Notification.Builder builder) {
        Notification.MediaStyle style = new Notification.MediaStyle();
        if (b != null)
            style.setShowActionsInCompactView(b);
        builder.setStyle(style);
    }
}
