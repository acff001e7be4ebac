/*
 * Stand-in for ViewPager2's callback registry: passes a selected page on to every callback.
 */
package androidx.viewpager2.widget;

import java.util.ArrayList;
import java.util.List;

public final class CompositeOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private final List<ViewPager2.OnPageChangeCallback> callbacks = new ArrayList<>();

    /** Adds a callback. */
    public void addOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    /**
     * Only selection is passed on, unlike ViewPager2, which also forwards scrolls.
     */
    @Override
    public void onPageSelected(int position) {
        for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(callbacks)) callback.onPageSelected(position);
    }
}
