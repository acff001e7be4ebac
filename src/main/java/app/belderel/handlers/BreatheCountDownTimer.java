/*
 * Counts down a given number of milliseconds and then calls stopBreathing() on its
 * BreatheActivity; the per-second ticks do nothing.
 */
package app.belderel.handlers;

import android.os.CountDownTimer;

import apps.healthcare.belderel.activities.BreatheActivity;

public final class BreatheCountDownTimer extends CountDownTimer {
    public final BreatheActivity activity;

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        BreatheActivity activity = this.activity;
        activity.stopBreathing();
    }

    public BreatheCountDownTimer(BreatheActivity activity, long value) {
        // value is the total duration in milliseconds, and ticks come every 1000 ms.
        super(value, 1000L);
        this.activity = activity;
    }
}
