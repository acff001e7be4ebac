/*
 * Stand-in for AndroidX ViewPager2: shows one page at a time, the adapter's holder bound to the
 * current item and filling the pager, and follows the adapter's change notices; selected pages
 * go to the callbacks registered with mExternalPageChangeCallbacks.
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ViewPager2 extends FrameLayout {
    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks = new CompositeOnPageChangeCallback();

    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder holder;
    private boolean showing;
    private int currentItem;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showPage(currentItem);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (!showing) showPage(currentItem);
            else if (positionStart <= currentItem) showPage(currentItem + itemCount);
        }
    };

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            hidePage();
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        holder = null;
        currentItem = 0;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            showPage(0);
        }
    }

    /** Shows the item (within the adapter's items) and tells the callbacks it is selected. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getItemCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == currentItem && showing) return;
        showPage(item);
        // Only the selection is reported, with no scroll state or scrolled calls between pages as
        // ViewPager2 makes.
        mExternalPageChangeCallbacks.onPageSelected(currentItem);
    }

    /** Takes the shown holder off (detached, then recycled) and binds the item's in its place. */
    private void showPage(int item) {
        hidePage();
        int count = adapter.getItemCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(item, count - 1));
        if (count == 0) return;
        // One holder is made once and rebound for every page, so only the current page exists,
        // unlike ViewPager2, whose inner RecyclerView keeps neighbouring holders.
        if (holder == null) holder = adapter.onCreateViewHolder(this, 0);
        adapter.bindViewHolder(holder, currentItem);
        addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        adapter.onViewAttachedToWindow(holder);
    }

    private void hidePage() {
        if (!showing) return;
        showing = false;
        removeView(holder.itemView);
        adapter.onViewDetachedFromWindow(holder);
        adapter.onViewRecycled(holder);
    }

    /** Page change callback: the scroll state, a scroll, the page selected. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }
    }
}
