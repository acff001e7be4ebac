/*
 * Drives the inhale phase of the breathing animation: it shows "INHALE" on the activity's
 * instructions text when the animation starts and calls playFeedback() when it ends. Cancel and
 * repeat are ignored.
 */
package app.belderel.handlers;

import android.animation.Animator;

import apps.healthcare.belderel.activities.BreatheActivity;

public final class InhaleAnimationListener implements Animator.AnimatorListener {
    public final BreatheActivity activity;

    @Override
    public final void onAnimationStart(Animator animator) {
        this.activity.instructionsText.setText("INHALE");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Animator also calls onAnimationEnd after a cancel, so feedback plays then as well.
        this.activity.playFeedback();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    public InhaleAnimationListener(BreatheActivity activity) {
        super();
        this.activity = activity;
    }
}
