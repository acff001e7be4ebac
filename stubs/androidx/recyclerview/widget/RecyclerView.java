/*
 * Stand-in for AndroidX RecyclerView: a ViewGroup that makes one view holder per adapter item
 * (no recycling), lays the item views out in rows and columns as its layout manager says, and
 * follows the adapter's change notices.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private LayoutManager layoutManager;
    private Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Every holder is rebound at once and surplus ones are removed during the notice.
            // AndroidX rebinds at its next layout pass.
            rebind();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            // Holders are made and bound during the notice itself. AndroidX defers this to its
            // next layout pass.
            for (int i = 0; i < count; i++)
                addHolder(start + i);
            renumber();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            for (int i = 0; i < count && start < holders.size(); i++)
                removeHolder(start);
            renumber();
        }
    };

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    /**
     * Ignored here. AndroidX uses the flag to avoid requesting a new layout when item contents
     * change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            while (!holders.isEmpty())
                removeHolder(0);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            rebind();
        }
    }

    @SuppressWarnings("unchecked")
    private void rebind() {
        int count = adapter.getItemCount();
        while (holders.size() > count)
            removeHolder(holders.size() - 1);
        for (int i = 0; i < holders.size(); i++)
            adapter.bindViewHolder(holders.get(i), i);
        while (holders.size() < count)
            addHolder(holders.size());
    }

    @SuppressWarnings("unchecked")
    private void addHolder(int position) {
        // viewType is always 0 here. AndroidX passes getItemViewType(position).
        final ViewHolder holder = adapter.onCreateViewHolder(this, 0);
        holder.itemView.addOnAttachStateChangeListener(holder.attachListener);
        holder.owner = adapter;
        holders.add(position, holder);
        adapter.bindViewHolder(holder, position);
        addView(holder.itemView, position);
    }

    @SuppressWarnings("unchecked")
    private void removeHolder(int position) {
        ViewHolder holder = holders.remove(position);
        removeView(holder.itemView);
        holder.itemView.removeOnAttachStateChangeListener(holder.attachListener);
        holder.position = NO_POSITION;
        adapter.onViewRecycled(holder);
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++)
            holders.get(i).position = i;
    }

    private int columns() {
        return layoutManager == null ? 1 : layoutManager.columns();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int columns = columns(), width = MeasureSpec.getSize(widthSpec);
        int cell = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED
                ? widthSpec : MeasureSpec.makeMeasureSpec(width / columns, MeasureSpec.EXACTLY);
        int total = 0, rowHeight = 0, maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int height = child.getLayoutParams() == null ? -1 : child.getLayoutParams().height;
            child.measure(cell, height >= 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() * columns);
            if (i % columns == columns - 1 || i == getChildCount() - 1) {
                total += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(resolveSize(maxWidth, widthSpec), resolveSize(total, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns(), y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i > 0 && i % columns == 0) {
                y += rowHeight;
                rowHeight = 0;
            }
            int x = (r - l) / columns * (i % columns);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    /** Places the items in rows of columns. */
    public abstract static class LayoutManager {
        int columns() {
            return 1;
        }
    }
    /** Hears the adapter's change notices. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }

    /** Sends the adapter's change notices to its observers. */
    public static class AdapterDataObservable {
        final List<AdapterDataObserver> observers = new ArrayList<>();

        /** Items were inserted. */
        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = observers.size() - 1; i >= 0; i--)
                observers.get(i).onItemRangeInserted(positionStart, itemCount);
        }

        /** Items were removed. */
        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = observers.size() - 1; i >= 0; i--)
                observers.get(i).onItemRangeRemoved(positionStart, itemCount);
        }

        void notifyChanged() {
            for (int i = observers.size() - 1; i >= 0; i--)
                observers.get(i).onChanged();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void onViewRecycled(VH holder) {
        }

        /** Binds the holder to the item at position. */
        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position);
        }

        /** Every item may have changed. */
        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // A null or already registered observer is added anyway, where AndroidX throws.
            mObservable.observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            // An observer that was never registered is ignored, where AndroidX throws
            // IllegalStateException.
            mObservable.observers.remove(observer);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        Adapter owner;
        /** Tells the adapter when the item view joins or leaves the window. */
        final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onViewAttachedToWindow(View v) {
                owner.onViewAttachedToWindow(ViewHolder.this);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onViewDetachedFromWindow(View v) {
                owner.onViewDetachedFromWindow(ViewHolder.this);
            }
        };

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }
}
