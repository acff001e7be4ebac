// Stand-in for Play Core's provider on the application context: a_6() gives what kind names,
// made once (kind 0: the AppUpdateManager).
package z9;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class j_2 {

    final Context context;
    final int kind;
    Object instance;

    public j_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public synchronized Object a_6() {
        if (instance == null && kind == 0) {
            instance = new AppUpdateManager(context);
        }
        return instance;
    }
}
