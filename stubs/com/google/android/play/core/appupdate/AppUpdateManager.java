// Plain stand-in for Play Core's AppUpdateManager (the store's update service is not rebuilt). The
// store answers "no update" until a test's own call sets an update available or downloaded.
// e(info, activity) starts the flow through the store's intent and records it; starting it again
// leaves a downloaded update as it is. b() completes a downloaded update. Registered listeners get
// each install status change.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;

public class AppUpdateManager {

    final Context context;
    final ArrayList<InstallStateUpdatedListener> listeners = new ArrayList<>();
    int availability = 1;
    int installStatus = InstallStatus.UNKNOWN;
    final PendingIntent[] flows = new PendingIntent[2];
    /** The update whose flow was started, and whether it was completed. */
    public AppUpdateInfo startedFlow;
    public boolean completed;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    /** A test's own call: the store offers an update, of the given types (0 flexible, 1 immediate). */
    public void setUpdateAvailable(int... allowedTypes) {
        availability = 2;
        for (int type : allowedTypes) {
            Intent store = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName()));
            flows[type] = PendingIntent.getActivity(context, type, store, PendingIntent.FLAG_IMMUTABLE);
        }
    }

    /** A test's own call: the offered update has been downloaded. */
    public void setDownloaded() {
        setInstallStatus(InstallStatus.DOWNLOADED);
    }

    public Task getAppUpdateInfo() {
        return new Task(new AppUpdateInfo(availability, installStatus, flows.clone()));
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Starts the flexible update flow; false when the update does not allow it. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity) throws IntentSender.SendIntentException {
        PendingIntent flow = info.a(AppUpdateOptions.defaultOptions());
        if (flow == null) {
            return false;
        }
        // The request code is always 0 and the update type always flexible, while Play Core's
        // startUpdateFlowForResult takes both from the caller.
        activity.startIntentSenderForResult(flow.getIntentSender(), 0, null, 0, 0, 0);
        startedFlow = info;
        if (installStatus != InstallStatus.DOWNLOADED) {
            setInstallStatus(InstallStatus.PENDING);
        }
        return true;
    }

    /** Installs the downloaded update. */
    public void completeUpdate() {
        if (installStatus != InstallStatus.DOWNLOADED) {
            return;
        }
        // INSTALLING and INSTALLED are reported together and the app keeps running, whereas Play
        // Core's completeUpdate restarts the app to install the update.
        setInstallStatus(InstallStatus.INSTALLING);
        availability = 1;
        flows[0] = flows[1] = null;
        completed = true;
        setInstallStatus(InstallStatus.INSTALLED);
    }

    void setInstallStatus(int status) {
        installStatus = status;
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(new InstallState(status));
        }
    }
}
