/*
 * Stand-in for AndroidX GridLayoutManager: RecyclerView items in rows of spanCount columns.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // A spanCount below 1 is kept, where AndroidX throws IllegalArgumentException.
        this.spanCount = spanCount;
    }

    @Override
    int columns() {
        return spanCount;
    }
}
