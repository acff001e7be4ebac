/*
 * Dialog button listener that finishes the MainActivity it was built with, whichever button index
 * arrives.
 */
package app.belderel.handlers;

import android.content.DialogInterface;

import apps.healthcare.belderel.activities.MainActivity;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        MainActivity activity = this.activity;
        activity.finish();
    }

    /**
     * The activity is held for as long as the listener lives.
     */
    public ExitClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
