/*
 * Click listener that, for mode 0, opens BreatheActivity from a MainActivity target, and for any
 * other mode calls w() on a u9.m_2 target.
 */
package app.belderel.handlers;

import android.content.Intent;
import android.view.View;

import apps.healthcare.belderel.activities.BreatheActivity;
import apps.healthcare.belderel.activities.MainActivity;

import java.util.Objects;

public final class NavOrActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    @Override
    public final void onClick(View n) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, BreatheActivity.class));
                break;
            default:
                ((u9.m_2) this.target).w();
        }

    }

    /**
     * target is typed Object so one class can serve both modes; the cast happens only on click.
     */
    public NavOrActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

}
