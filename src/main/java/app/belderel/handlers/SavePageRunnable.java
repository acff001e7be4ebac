/*
 * Moves PlayGroundActivity's viewPager to the index stored under PREF_PAGE_SELECTED, defaulting to
 * 0, by calling w with false as the second argument.
 */
package app.belderel.handlers;

import apps.healthcare.belderel.activities.PlayGroundActivity;

import prefs.PrefUtils;

public final class SavePageRunnable implements Runnable {
    public final PlayGroundActivity activity;

    @Override
    public final void run() {
        PlayGroundActivity activity = this.activity;
        activity.viewPager.w(PrefUtils.getInt(activity, "PREF_PAGE_SELECTED", 0), false);
    }

    public SavePageRunnable(PlayGroundActivity activity) {
        super();
        this.activity = activity;
    }
}
