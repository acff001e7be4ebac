/*
 * Dialog button listener that opens the app's store page, sets the "review" flag in the activity's
 * preferences and then dismisses the dialog.
 */
package app.belderel.handlers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import apps.healthcare.belderel.activities.MainActivity;

import java.util.Objects;

public final class RateAppClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        try {
            // The market: scheme is tried first. If no app handles it, the
            // ActivityNotFoundException leads to the same package id on the web store address.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException n2) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ad.j_2.j("http://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString())));
        }
        SharedPreferences.Editor sharedPrefs = activity.preferences.edit();
        // The flag is written whichever address opened; apply() saves it asynchronously.
        sharedPrefs.putBoolean("review", true);
        sharedPrefs.apply();
        dialogInterface.dismiss();
    }

    public RateAppClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
