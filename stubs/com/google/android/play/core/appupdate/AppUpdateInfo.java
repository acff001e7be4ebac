// Stand-in for Play Core's AppUpdateInfo: the update availability (1 none, 2 available), the
// install status; a(options) the intent that starts the flow of that type, null when the store
// does not allow it.
package com.google.android.play.core.appupdate;


import android.app.PendingIntent;

public final class AppUpdateInfo {

    public final int updateAvailability;
    public final int installStatus;
    final PendingIntent[] flows;

    public AppUpdateInfo(int availability, int installStatus, PendingIntent[] flows) {
        updateAvailability = availability;
        this.installStatus = installStatus;
        this.flows = flows;
    }

    public PendingIntent a(AppUpdateOptions options) {
        return flows[options.appUpdateType];
    }
}
