// Stand-in for Material's snackbar action click listener: runs the app's listener, then dismisses
// the bar with the action event (1).
package r9;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class g_2 implements View.OnClickListener {

    final Snackbar snackbar;
    final View.OnClickListener listener;

    public g_2(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dispatchDismiss(1);
    }
}
