/*
 * One class serves several callback interfaces; the method that is called decides how target is
 * cast and used. onSuccess takes target as MainActivity and reacts to update info. apply feeds
 * cursor rows into a store. b derives frame timing from a display's refresh rate. then forwards a
 * Task's outcome into a TaskCompletionSource. Calling a method whose expected type doesn't match
 * target throws ClassCastException.
 */
package app.belderel.handlers;

import android.database.Cursor;
import android.view.Display;

import apps.healthcare.belderel.activities.MainActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.Objects;

public final class DisplayCallbacks implements OnSuccessListener, q4.b_2.a_2, p4.z_2.a_2, m6.l_2.b_2.a_2, Continuation {

    public final Object target;

    @Override
    public final void onSuccess(Object update) {
        MainActivity activity = (MainActivity) this.target;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) update;

        Objects.requireNonNull(activity);

        // Only DOWNLOADED shows the snackbar. Any other value does nothing.
        if (appUpdateInfo.installStatus == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }

    public DisplayCallbacks(Object object) {
        this.target = object;
    }

    @Override
    public final Object a() {
        // Returns whatever g() on the target returns.
        return ((p4.d_2) this.target).g();
    }

    @Override
    public final Object apply(Object result) {

        p4.z_2 store = (p4.z_2) this.target;

        Cursor cursor = (Cursor) result;
        Objects.requireNonNull(store);
        l4.c_2.a_2 msgTooOld = l4.c_2.a_2.MESSAGE_TOO_OLD;
        // Each row gives an int from column 0 and a string from column 1, passed to v together
        // with MESSAGE_TOO_OLD; an empty cursor makes no calls.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String s = cursor.getString(1);

            store.v(i, msgTooOld, s);
        }
        return null;

    }

    public final void b(Display display) {
        m6.l_2 m;
        m = (m6.l_2) this.target;
        Objects.requireNonNull(m);
        long refreshPeriodNs;
        if (display != null) {
            float f = display.getRefreshRate();
            // Converts the rate in Hz to a period in nanoseconds. At 60 Hz, k = 16666666, and l =
            // 16666666 * 80 / 100 = 13333332.
            m.k = (long) (1E09 / f);
            refreshPeriodNs = (m.k * 80L) / 100L;
        } else {
            l6.o.f("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display, k and l both receive -9223372036854775807, which is Long.MIN_VALUE
            // + 1.
            refreshPeriodNs = -9223372036854775807L;
            m.k = -9223372036854775807L;
        }
        m.l = refreshPeriodNs;
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) this.target;
        // When isSuccessful() is true, getResult() goes to trySetResult(). Otherwise a non-null
        // getException() goes to setException().
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.setException(task.getException());
        }
        // The continuation's own return value is always null.
        return null;
    }

}
