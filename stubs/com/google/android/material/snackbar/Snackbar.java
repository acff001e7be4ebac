// Stand-in for Material's Snackbar: a bar added at the bottom of its parent (a FrameLayout or
// CoordinatorLayout) while the snackbar manager (g_2) has it current. Fields as the app uses them:
// i the bar's view, k the duration, B whether it has an action, t the manager's callback; j() the
// duration. C lists the theme attributes of the bar's button and text styles.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import apps.healthcare.belderel.R;

public class Snackbar {

    public static final int[] C = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    final ViewGroup parent;
    public final FrameLayout i;
    public int k;
    public boolean B;

    public final g_2.b_2 t = new g_2.b_2() {
        @Override
        public void show() {
            // The bar appears and goes at once; Material animates it in before reporting it shown,
            // and out before removing it.
            parent.addView(i, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            g_2.b().onShown(this);
        }

        @Override
        public void dismiss(int event) {
            parent.removeView(i);
            g_2.b().onDismissed(this);
        }
    };

    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        i = new FrameLayout(context);
        i.setBackgroundColor(0xFF323232);
        i.addView(content);
    }

    public int j() {
        return k;
    }

    /** Dismisses the bar, or drops it if it is still waiting; event 1 is its action's click. */
    public void dispatchDismiss(int event) {
        g_2.b().dismiss(t, event);
    }
}
