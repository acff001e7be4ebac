/*
 * Copies the slider's value into the shared settings that the breathing session reads, then
 * relabels the timer button to match.
 */
package app.belderel.handlers;

import android.content.DialogInterface;

import apps.healthcare.belderel.activities.BreatheActivity;

import com.google.android.material.slider.Slider;

import java.util.Locale;

/**
 * The custom timer dialog's SET button: the slider's minutes become the session length and the
 * timer button's label.
 */
public final class CustomTimeSetListener implements DialogInterface.OnClickListener {
    public final BreatheActivity activity;
    public final Slider slider;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The cast drops any fraction, so a slider at 12.0 stores 12 and the label below reads "12
        // MIN". Locale.US keeps the digits ASCII.
        activity.settings.minutes = (int) slider.getValue();
        activity.timerButton.setText(String.format(Locale.US, "%d MIN", activity.settings.minutes));
    }

    public CustomTimeSetListener(BreatheActivity activity, Slider slider) {
        this.activity = activity;
        this.slider = slider;
    }
}
