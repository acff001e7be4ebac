// Stand-in for androidx CoordinatorLayout: a FrameLayout (children placed by their gravity).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Child behaviors are ignored here, unlike in CoordinatorLayout.
 */
public class CoordinatorLayout extends android.widget.FrameLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
