// Stand-in for Material's MaterialAlertDialogBuilder: P holds the dialog's parameters (its title,
// whether it can be cancelled, its content view), and create() builds the app's AlertDialog from
// them.
package com.google.android.material.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class MaterialAlertDialogBuilder {
    public final AlertParams P;

    public MaterialAlertDialogBuilder(Context context) {
        P = new AlertParams(context);
    }

    /** A builder step whose constant argument was folded away; it changes nothing here. */
    public MaterialAlertDialogBuilder h() {
        return this;
    }

    public MaterialAlertDialogBuilder setView(View view) {
        P.mView = view;
        return this;
    }

    public AlertDialog create() {
        AlertDialog dialog = new AlertDialog(P.mContext);
        dialog.setTitle(P.mTitle);
        dialog.setView(P.mView);
        // Unlike the AppCompat builder, a cancelable dialog is not also set to cancel on a touch
        // outside it.
        dialog.setCancelable(P.mCancelable);
        return dialog;
    }

    public static final class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public boolean mCancelable = true;
        public View mView;

        AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
