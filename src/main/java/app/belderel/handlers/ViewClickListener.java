/*
 * Routes clicks by mode: mode 1 only starts VideosActivity, while mode 0 toggles a breathing
 * session on the BreatheActivity it holds. Starting a session swaps the setup views for the
 * instructions and a running chronometer, and starts a countdown for the chosen minutes. It also
 * builds four 4-second phase animators and chains them into a looping AnimatorSet, which it stores
 * on the activity rather than starts. A separate 4-second READY animator starts at once. The
 * activity's running flag decides both the toggle and whether the cycle repeats.
 */
package app.belderel.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import apps.healthcare.belderel.activities.BreatheActivity;
import apps.healthcare.belderel.activities.MainActivity;
import apps.healthcare.belderel.activities.VideosActivity;

/**
 * Mode 0 is the breathing circle of BreatheActivity, mode 1 opens VideosActivity from MainActivity.
 */
public final class ViewClickListener implements View.OnClickListener {
    /** Length of each breathing phase, READY included. */
    public static final long PHASE_MILLIS = 4000L;
    /**
     * target is cast by mode, so a mode-1 listener needs a MainActivity and any other mode a
     * BreatheActivity, or the cast throws ClassCastException.
     */
    public final Object target;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.startActivity(new Intent(mainActivity, VideosActivity.class));
                break;
            default:
                // Mode 0: the breathing circle starts a session, or stops the one that runs.
                BreatheActivity activity = (BreatheActivity) this.target;
                // A click while a session runs goes to stopBreathing and builds nothing.
                if (activity.running) {
                    activity.stopBreathing();
                    break;
                }
                // running is set before anything starts, since the set's end listener checks it to
                // decide whether to play another cycle.
                activity.running = true;
                activity.configurationLayout.setVisibility(View.GONE);
                activity.introText.setVisibility(View.GONE);
                activity.instructionsText.setVisibility(View.VISIBLE);
                activity.timerChronometer.setVisibility(View.VISIBLE);
                // Resetting the base to now makes the chronometer count from 0:00 for each
                // session.
                activity.timerChronometer.setBase(SystemClock.elapsedRealtime());
                activity.timerChronometer.start();
                // The countdown lasts minutes × 60000 ms, so the default 2 minutes gives 120000
                // ms.
                activity.countDownTimer = new BreatheCountDownTimer(activity,
                        activity.settings.minutes * 60000L).start();

                // Inhale grows the circle, exhale shrinks it back; the holds only take time.
                // stopBreathing removes the listeners, so every session gets new animators.
                activity.inhaleAnimator = scale(activity.circleView, 1f, 1.5f);
                activity.inhaleAnimator.addListener(new InhaleAnimationListener(activity));
                activity.holdInAnimator = hold(activity, "HOLD");
                activity.exhaleAnimator = scale(activity.circleView, 1.5f, 1f);
                activity.exhaleAnimator.addListener(new PhaseListener(activity, "EXHALE"));
                activity.holdOutAnimator = hold(activity, "HOLD");
                // One pass of the set is inhale, hold, exhale, hold: 4 × 4000 = 16000 ms.
                final AnimatorSet set = new AnimatorSet();
                set.playSequentially(activity.inhaleAnimator, activity.holdInAnimator,
                        activity.exhaleAnimator, activity.holdOutAnimator);
                // Restarting from onAnimationEnd replays the same four animators, so their
                // listeners stay attached from one pass to the next.
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The cycle goes on while the session runs.
                        if (activity.running)
                            set.start();
                    }
                });
                activity.animatorSet = set;

                // READY takes one 4000 ms span. Its ReadyAnimationListener gets the activity,
                // which holds the stored but unstarted set.
                ValueAnimator ready = ValueAnimator.ofFloat(0f, 1f).setDuration(PHASE_MILLIS);
                ready.addListener(new ReadyAnimationListener(activity));
                ready.start();
        }
    }

    /**
     * Scales both axes together so the circle stays round; going from 1 to 1.5 grows it by half
     * over one phase.
     */
    private static ValueAnimator scale(View circle, float from, float to) {
        return ObjectAnimator.ofPropertyValuesHolder(circle,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to)).setDuration(PHASE_MILLIS);
    }

    /**
     * A hold animates 0 to 1 on no target. It only takes up one phase of time and fires its
     * PhaseListener.
     */
    private static ValueAnimator hold(BreatheActivity activity, String word) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(PHASE_MILLIS);
        animator.addListener(new PhaseListener(activity, word));
        return animator;
    }

    /** Shows a phase's word while it plays and gives the cues at its end. */
    private static final class PhaseListener extends AnimatorListenerAdapter {
        private final BreatheActivity activity;
        private final String word;

        PhaseListener(BreatheActivity activity, String word) {
            this.activity = activity;
            this.word = word;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            activity.instructionsText.setText(word);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // This listener is attached to exhale and both holds, so each cycle calls playFeedback
            // three times from here; inhale has its own listener.
            activity.playFeedback();
        }
    }

    public ViewClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }
}
