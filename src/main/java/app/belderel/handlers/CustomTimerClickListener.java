/*
 * Replaces the timer dialog with a 24-hour time picker. When a time is set, the clicked view's id
 * is stored as the timer choice and the picked span goes to the activity's service as seconds.
 */
package app.belderel.handlers;

import android.app.TimePickerDialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import apps.healthcare.belderel.activities.PlayGroundActivity;

import prefs.PrefUtils;

/**
 * Closes the timer dialog and asks for a custom auto-off time in hours and minutes, which is set
 * and remembered like a radio button's.
 */
public final class CustomTimerClickListener implements View.OnClickListener {
    public final PlayGroundActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The picker opens at 0 h 30 min. The callback runs only when a time is set, so closing
        // the picker any other way leaves the preference and the timer unchanged.
        new TimePickerDialog(activity, (picker, hours, minutes) -> {
            PrefUtils.putInt(activity, "PREF_TIME_PICKER_POS", view.getId());
            // For example, 1 h 30 min becomes 3600 + 1800 = 5400 seconds.
            activity.service.setAutoOffTimer(hours * 3600 + minutes * 60);
        }, 0, 30, true).show();
    }

    public CustomTimerClickListener(PlayGroundActivity activity, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }
}
