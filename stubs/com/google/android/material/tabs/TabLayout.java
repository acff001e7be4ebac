/*
 * Stand-in for Material's TabLayout: a scrolling row of tabs titled from a ViewPager's adapter.
 * Tapping a tab moves the pager; the pager's page selects its tab.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        strip.removeAllViews();
        FragmentStatePagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setOnClickListener(v -> viewPager.w(position, true));
            strip.addView(tab);
        }
        select(viewPager.getCurrentItem());
        // Every call adds another page listener and none is ever removed, and tabs are built only
        // here; Material's TabLayout drops an earlier setup's listener and rebuilds its tabs when
        // the adapter's data changes.
        if (viewPager.l0 == null)
            viewPager.l0 = new ArrayList<>();
        viewPager.l0.add(new ViewPager.i_2() {
            @Override
            public void a(int state) {
            }

            @Override
            public void b(int position) {
                select(position);
            }

            @Override
            public void c(int position, float positionOffset) {
            }
        });
    }

    /** The selected tab is drawn solid, the others faded. */
    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
            strip.getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
        }
    }
}
