// Stand-in for Play Core's AppUpdateOptions: the update type (0 flexible, 1 immediate). defaultOptions()
// holds the type the app asks for, folded into the call by R8: flexible, the flow whose downloaded
// update the app installs from its RESTART bar.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {

    public final int appUpdateType;

    AppUpdateOptions(int type) {
        appUpdateType = type;
    }

    public static AppUpdateOptions defaultOptions() {
        // Takes no type and always gives flexible, unlike Play Core's defaultOptions(type).
        return new AppUpdateOptions(0);
    }
}
