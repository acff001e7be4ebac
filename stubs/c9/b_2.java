// Stand-in for Material's MaterialAlertDialogBuilder: field a holds the dialog's parameters
// (f the title, k whether it can be cancelled), i(view) sets its content view and create()
// builds the app's AlertDialog from them.
package c9;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class b_2 {
    public final Params a;

    public b_2(Context context) {
        a = new Params(context);
    }

    /** A builder step whose constant argument was folded away; it changes nothing here. */
    public b_2 h() {
        return this;
    }

    /** setView(view) */
    public b_2 i(View view) {
        a.view = view;
        return this;
    }

    public AlertDialog create() {
        AlertDialog dialog = new AlertDialog(a.context);
        dialog.setTitle(a.f);
        dialog.setView(a.view);
        dialog.setCancelable(a.k);
        return dialog;
    }

    public static final class Params {
        public final Context context;
        public CharSequence f;
        public boolean k = true;
        public View view;

        Params(Context context) {
            this.context = context;
        }
    }
}
