/*
 * Handles taps on the breathing timer's popup menu. A preset item writes its minute count into the
 * activity's settings.minutes and relabels the timer button. The custom item instead opens a
 * dialog whose slider is handed to a CustomTimeSetListener on SET. The owning TimerMenu is the
 * route to the activity.
 */
package app.belderel.handlers;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import apps.healthcare.belderel.R;
import apps.healthcare.belderel.activities.BreatheActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;

import java.util.Locale;
import java.util.Objects;

public final class BreatheMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final BreatheActivity.TimerMenu owner;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        BreatheActivity.TimerMenu timerMenu = owner;
        Objects.requireNonNull(timerMenu);
        // The id checks are separate ifs, not else-if; an item matching no preset and not custom
        // leaves minutes as they were but still relabels the button.
        if (item.getItemId() == R.id.min_2)
            timerMenu.activity.settings.minutes = 2;
        if (item.getItemId() == R.id.min_5)
            timerMenu.activity.settings.minutes = 5;
        if (item.getItemId() == R.id.min_10)
            timerMenu.activity.settings.minutes = 10;

        if (item.getItemId() == R.id.custom) {
            // open custom dialog
            BreatheActivity activity = timerMenu.activity;
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            // With mCancelable false, back presses and outside taps don't close the dialog; only
            // SET or CANCEL do.
            builder.P.mCancelable = false;
            MaterialAlertDialogBuilder mBuilder = builder.h();
            mBuilder.P.mTitle = "Select duration in minutes for Breathing Exercise";
            View mView = activity.getLayoutInflater().inflate(R.layout.custom_time_dialog, null);
            mBuilder.setView(mView);

            AlertDialog dialog = mBuilder.create();
            Slider customSlider = mView.findViewById(R.id.customSlider);
            // The slider starts at 2; if the layout has no such id, null is passed on to the SET
            // listener.
            if (customSlider != null)
                customSlider.setValue(2.0F);
            CustomTimeSetListener setListener = new CustomTimeSetListener(activity, customSlider);
            dialog.mAlertController.setButton(DialogInterface.BUTTON_POSITIVE, "SET", setListener);
            CancelClickListener cancelListener = CancelClickListener.INSTANCE;
            dialog.mAlertController.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", cancelListener);
            dialog.show();
        }
        // The custom path is skipped here. Example: choosing the 5-minute item sets minutes to 5,
        // and the button then reads "5 MIN".
        if (item.getItemId() != R.id.custom)
            timerMenu.activity.timerButton.setText(String.format(Locale.US, "%d MIN", timerMenu.activity.settings.minutes));

        // Every item, custom included, is reported as handled.
        return true;
    }

    public BreatheMenuListener(BreatheActivity.TimerMenu owner) {
        super();
        this.owner = owner;
    }
}
