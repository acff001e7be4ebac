// Stand-in for Play Core's AppUpdateInfo: a the update availability (1 none, 2 available), b the
// install status; a(options) the intent that starts the flow of that type, null when the store
// does not allow it.
package z9;

import android.app.PendingIntent;

public final class a_2 {

    public final int a;
    public final int b;
    final PendingIntent[] flows;

    public a_2(int availability, int installStatus, PendingIntent[] flows) {
        a = availability;
        b = installStatus;
        this.flows = flows;
    }

    public PendingIntent a(c_2 options) {
        return flows[options.a];
    }
}
