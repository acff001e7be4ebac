/*
 * Stand-in for ViewPager2's callback registry: passes a selected page on to every callback.
 */
package androidx.viewpager2.widget;

import java.util.ArrayList;
import java.util.List;

public final class CompositeOnPageChangeCallback extends ViewPager2.e_2 {
    private final List<ViewPager2.e_2> callbacks = new ArrayList<>();

    /** Adds a callback. */
    public void d(ViewPager2.e_2 callback) {
        callbacks.add(callback);
    }

    @Override
    public void c(int position) {
        for (ViewPager2.e_2 callback : new ArrayList<>(callbacks)) callback.c(position);
    }
}
