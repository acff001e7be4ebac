/*
 * Multi-interface callback holding a target and a kind. Each method casts target to the type it
 * needs, and only c and onSuccess branch on kind. b hooks an analytics connector into a registrar.
 * onSuccess either starts an app update flow for MainActivity or may call g(0L) on a messaging
 * object. apply clears dropped-event rows and stamps the upload time. then and onComplete settle a
 * TaskCompletionSource or cancel a ScheduledFuture.
 */
package app.belderel.handlers;

import android.content.IntentSender;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import apps.healthcare.belderel.activities.MainActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import t4.p1_2;
import t4.r1_2;

public final class ServiceCallbacks implements com.google.android.play.core.tasks.OnSuccessListener, p4.z_2.a_2, l6.n_2.a_2, u5.u_2.a_2, gc.a_2.a_3, Continuation,
        OnSuccessListener, OnCompleteListener {
    /**
     * Read only by c and onSuccess; b, apply, then and onComplete ignore it.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void b(gc.b_2 provider) {
        ab.a_2 registrar = (ab.a_2) this.target;
        Objects.requireNonNull(registrar);
        pa.b_2 logger = pa.b_2.t;

        logger.c("AnalyticsConnector now available.");
        ra.a_2 analyticsConnector = (ra.a_2) provider.get();

        w6.h_2 analyticsEventLogger = new w6.h_2(analyticsConnector, 25);
        ab.b_2 nativeComponent = new ab.b_2();

        ra.a_2.a_3 analyticsDeferredProxy =
                analyticsConnector.b("clx", nativeComponent);


        // Register under the "clx" origin, falling back to "crash".
        if (analyticsDeferredProxy == null) {
            boolean debugEnabled = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);

            if (debugEnabled) {
                String message = "Could not register AnalyticsConnectorListener with Crashlytics origin.";
                Log.d("FirebaseCrashlytics", message, null);
            }
            analyticsDeferredProxy =
                    analyticsConnector.b("crash", nativeComponent);
            // Success only under the fallback origin logs a warning. Failing both attempts leaves
            // the proxy null.
            if (analyticsDeferredProxy != null) {
                String message = "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.";
                Log.w("FirebaseCrashlytics", message, null);
            }
        }


        // A null proxy after both attempts skips all wiring and only logs an error.
        if (analyticsDeferredProxy != null) {
            logger.c("Registered Firebase Analytics listener.");
            w2.e_2 dataCollectionHandler = new w2.e_2();

            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            cb.c_2 blockingLogger = new cb.c_2(analyticsEventLogger);
            // Locking registrar makes the replay of stored events and the swap of its a and b
            // fields one step for any other code that synchronizes on it.
            synchronized (registrar) {
                // Events already in registrar.c are fed to the new handler before the fields point
                // at it, so earlier events reach it too.
                for (db.a_2 events : (ArrayList<db.a_2>) registrar.c) {
                    dataCollectionHandler.v(events);
                }
                // nativeComponent and registrar receive the very same handler and logger
                // instances.
                nativeComponent.b = dataCollectionHandler;
                nativeComponent.a = blockingLogger;
                registrar.b = dataCollectionHandler;
                registrar.a = blockingLogger;
            }
        } else {
            logger.j("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public final void c(Object obj) {
        switch (this.kind) {
            // Kind 3 passes playerInfo.f to d; every other kind passes the whole target to E.
            case 3:
                p1_2 playerInfo = (p1_2) this.target;
                r1_2.c_2 listener = (r1_2.c_2) obj;
                listener.d(playerInfo.f);
                break;
            default:
                l5.a_2 payload = (l5.a_2) this.target;
                ((r1_2.c_2) obj).E(payload);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                Objects.requireNonNull(activity);
                // Acts only when updateAvailability is 2 and a(...) returns non-null. A SendIntentException
                // is printed and swallowed.
                if (appUpdateInfo.updateAvailability == 2 && appUpdateInfo.a(AppUpdateOptions.defaultOptions()) != null) {
                    try {
                        activity.updateManager.startUpdateFlowForResult(appUpdateInfo, activity);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                FirebaseMessaging crsMessages = (FirebaseMessaging) this.target;
                mc.d0_2 mcSdk = (mc.d0_2) obj;
                // Needs g.b() to be true and mcSdk.h.a() to be non-null. g(0L) then runs only if
                // mcSdk.g, read under mcSdk's lock, is false.
                if (crsMessages.g.b() && mcSdk.h.a() != null) {
                    boolean isToSkipNow;
                    synchronized (mcSdk) {
                        isToSkipNow = mcSdk.g;
                    }
                    if (!isToSkipNow) {
                        mcSdk.g(0L);
                    }
                }
        }
    }

    public ServiceCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        p4.z_2 store = (p4.z_2) this.target;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;

        Objects.requireNonNull(store);
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        long sf = store.t.a();
        // The timestamp is joined straight into the SQL; if a() returns 1000, the statement ends
        // "last_metrics_upload_ms=1000".
        String s = "UPDATE global_log_event_state SET last_metrics_upload_ms=" +sf;
        sQLiteDatabase.compileStatement(s).execute();
        return null;
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) this.target;
        // When isSuccessful() is true, getResult() goes to trySetResult(). Otherwise a non-null
        // getException() goes to setException(), and with neither, source is left untouched.
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.setException(task.getException());
        }
        // Always returns null.
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        ScheduledFuture scheduledFuture = (ScheduledFuture) this.target;
        // Runs on any completion, success or failure. With false, a scheduled task already running
        // is allowed to finish, and only one still pending is stopped.
        scheduledFuture.cancel(false);
    }

}
