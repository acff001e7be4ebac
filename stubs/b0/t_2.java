/*
 * Stand-in for AndroidX NotificationManagerCompat: holds the platform notification manager.
 */
package b0;

import android.app.NotificationManager;
import android.content.Context;

public class t_2 {
    public final NotificationManager b;

    public t_2(Context context) {
        b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
