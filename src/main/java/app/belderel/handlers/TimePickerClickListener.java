/*
 * Radio button listener for an auto-off timer dialog. The checked button's id is saved under
 * PREF_TIME_PICKER_POS and mapped to a duration in seconds for the activity service's
 * setAutoOffTimer. After that the dialog is dismissed.
 */
package app.belderel.handlers;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import apps.healthcare.belderel.R;
import apps.healthcare.belderel.activities.PlayGroundActivity;

import prefs.PrefUtils;

public final class TimePickerClickListener implements View.OnClickListener {
    public final PlayGroundActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        // A click that leaves the button unchecked does nothing, and the dialog stays open; a view
        // that isn't a RadioButton throws ClassCastException.
        if (((RadioButton) view).isChecked()) {
            int n;
            // The id is saved before the switch, so an id with no case is still stored and still
            // closes the dialog without changing the timer.
            PrefUtils.putInt(activity, "PREF_TIME_PICKER_POS", view.getId());
            switch (view.getId()) {
                case R.id.min_1hour:
                    // Durations are in seconds: 3600 is one hour, and min_15 gives 900.
                    activity.service.setAutoOffTimer(3600);
                    break;
                case R.id.min_2hour:
                    activity.service.setAutoOffTimer(7200);
                    break;
                case R.id.min_30:
                    activity.service.setAutoOffTimer(1800);
                    break;
                case R.id.min_3hour:
                    activity.service.setAutoOffTimer(10800);
                    break;
                case R.id.min_15:
                    activity.service.setAutoOffTimer(900);
                    break;
                case R.id.min_10:
                    activity.service.setAutoOffTimer(600);
                    break;
                case R.id.rad_off:
                    // Zero turns the timer off, and only this case changes views, hiding timerText
                    // and showing timerIcon.
                    activity.service.setAutoOffTimer(0);
                    activity.timerText.setVisibility(View.GONE);
                    activity.timerIcon.setVisibility(View.VISIBLE);
                    break;
                case R.id.min_5:
                    n = 300;
                    activity.service.setAutoOffTimer(n);
                    break;
            }
            this.dialog.dismiss();
        }
    }

    public TimePickerClickListener(PlayGroundActivity activity, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }
}
