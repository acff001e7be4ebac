/*
 * Serves as both a view click listener and a dialog-button listener. Each path only calls dismiss
 * and touches no other state.
 */
package app.belderel.handlers;

import android.content.DialogInterface;
import android.view.View;

/**
 * Closes a dialog: the one it was made with when its view is clicked, or, as a dialog button's
 * listener, the dialog whose button was pressed.
 */
public final class CancelClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    /**
     * INSTANCE holds no dialog, so it fits only the dialog-button path, which dismisses the dialog
     * passed in rather than the field.
     */
    public static final CancelClickListener INSTANCE = new CancelClickListener(null);
    public final DialogInterface dialog;

    public CancelClickListener(DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
