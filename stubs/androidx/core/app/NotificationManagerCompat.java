/*
 * Stand-in for AndroidX NotificationManagerCompat: holds the platform notification manager.
 */
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

/**
 * A public constructor here; AndroidX's is private and reached through
 * NotificationManagerCompat.from(context).
 */
public class NotificationManagerCompat {
    public final NotificationManager mNotificationManager;

    public NotificationManagerCompat(Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
