// Stand-in for Material's SnackbarManager: one snackbar shown at a time (c the current record, d
// the next), timeouts on the main thread (b), all under lock a. c(cb)/d(cb) tell whether a
// callback is the current/next one, g(r) schedules r's timeout, a(r, event) dismisses r, h() shows
// the next one.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class g_2 {

    static g_2 instance;

    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 0) {
            return false;
        }
        timeout((c_2) message.obj);
        return true;
    });
    public c_2 c;
    public c_2 d;

    public static g_2 b() {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    public boolean c(b_2 callback) {
        return c != null && c.a.get() == callback;
    }

    public boolean d(b_2 callback) {
        return d != null && d.a.get() == callback;
    }

    /** Schedules the record's timeout: -2 never, -1 short, 0 long, else that many ms. */
    public void g(c_2 record) {
        if (record.b == -2) {
            return;
        }
        int millis = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(Message.obtain(b, 0, record), millis);
    }

    /** Dismisses the record's snackbar; false when it no longer exists. */
    public boolean a(c_2 record, int event) {
        b_2 callback = record.a.get();
        if (callback == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void h() {
        if (d != null) {
            c = d;
            d = null;
            b_2 callback = c.a.get();
            if (callback != null) {
                callback.show();
            } else {
                c = null;
            }
        }
    }

    void onShown(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                g(c);
            }
        }
    }

    void onDismissed(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                h();
            }
        }
    }

    void dismiss(b_2 callback, int event) {
        synchronized (a) {
            if (c(callback)) {
                a(c, event);
            } else if (d(callback)) {
                a(d, event);
            }
        }
    }

    void timeout(c_2 record) {
        synchronized (a) {
            if (c == record || d == record) {
                a(record, 2);
            }
        }
    }

    /** What the manager asks of a snackbar. */
    public interface b_2 {
        void show();

        void dismiss(int event);
    }

    /** A snackbar waiting or shown: its callback (a) and duration (b). */
    public static class c_2 {
        public final WeakReference<b_2> a;
        public int b;

        public c_2(int duration, b_2 callback) {
            a = new WeakReference<>(callback);
            b = duration;
        }
    }
}
