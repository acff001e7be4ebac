/*
 * Handles the lead-in animation of a breathing session. It shows "READY" at the start. At the end
 * it plays feedback and starts the activity's animatorSet, but only while running is set.
 */
package app.belderel.handlers;

import android.animation.Animator;

import apps.healthcare.belderel.activities.BreatheActivity;

public final class ReadyAnimationListener implements Animator.AnimatorListener {
    public final BreatheActivity activity;

    @Override
    public final void onAnimationStart(Animator animator) {
        this.activity.instructionsText.setText("READY");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.activity.playFeedback();

        // Checking running keeps a session stopped during the lead-in from starting the main
        // cycle.
        if (this.activity.running)
            this.activity.animatorSet.start();

    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    public ReadyAnimationListener(BreatheActivity activity) {
        super();
        this.activity = activity;
    }
}
