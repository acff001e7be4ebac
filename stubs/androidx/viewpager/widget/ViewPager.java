/*
 * Stand-in for AndroidX ViewPager: shows one page of its adapter at a time. Pages are made in
 * containers of their own, the current one and up to the offscreen limit on each side of it, and
 * kept; the listeners in l0 hear which page is selected.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    /** Page change listeners. */
    public List<i_2> l0;
    private FragmentStatePagerAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;
    private final SparseArray<FrameLayout> pages = new SparseArray<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        if (adapter != null)
            populate();
    }

    public void setAdapter(FragmentStatePagerAdapter adapter) {
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null)
            populate();
    }

    public FragmentStatePagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Shows the page at item; smooth scrolling is not shown. */
    public void w(int item, boolean smoothScroll) {
        // The smoothScroll flag is ignored and the page switches at once, so listeners only ever
        // hear b, never a or c.
        if (adapter == null || adapter.getCount() <= 0)
            return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem)
            return;
        currentItem = item;
        populate();
        if (l0 != null) {
            for (i_2 listener : new ArrayList<>(l0))
                listener.b(item);
        }
    }

    private void populate() {
        int last = Math.min(adapter.getCount() - 1, currentItem + offscreenPageLimit);
        for (int position = Math.max(0, currentItem - offscreenPageLimit); position <= last; position++) {
            if (pages.get(position) != null)
                continue;
            FrameLayout page = new FrameLayout(getContext());
            page.setId(View.generateViewId());
            pages.put(position, page);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.instantiateItem(page, position);
        }
        // Pages past the offscreen limit are kept and only hidden, unlike ViewPager, which
        // destroys them through the adapter's destroyItem.
        for (int i = 0; i < pages.size(); i++)
            pages.valueAt(i).setVisibility(pages.keyAt(i) == currentItem ? VISIBLE : GONE);
    }

    /** Page change listener: a scroll state, b page selected, c page scrolled. */
    public interface i_2 {
        void a(int state);

        void b(int position);

        void c(int position, float positionOffset);
    }
}
