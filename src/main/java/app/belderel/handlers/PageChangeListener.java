/*
 * Saves the page index passed to b under PREF_PAGE_SELECTED for its PlayGroundActivity, which is
 * the key SavePageRunnable reads back. a and c do nothing.
 */
package app.belderel.handlers;

import androidx.viewpager.widget.ViewPager;

import apps.healthcare.belderel.activities.PlayGroundActivity;

import prefs.PrefUtils;

public final class PageChangeListener implements ViewPager.i_2 {
    public final PlayGroundActivity activity;

    @Override
    public final void c(int n, float n2) {
    }

    @Override
    public final void b(int n) {
        PrefUtils.putInt(activity, "PREF_PAGE_SELECTED", n);
    }

    @Override
    public final void a(int n) {
    }

    public PageChangeListener(PlayGroundActivity activity) {
        super();
        this.activity = activity;
    }
}
