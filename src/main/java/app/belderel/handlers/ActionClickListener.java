package app.belderel.handlers;

import android.view.View;

import apps.healthcare.belderel.activities.MainActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View n) {
        // Every click goes to MainActivity's updateManager.completeUpdate(). The clicked view is
        // ignored.
        this.activity.updateManager.completeUpdate();
    }

    public ActionClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
