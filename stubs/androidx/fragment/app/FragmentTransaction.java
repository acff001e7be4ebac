// Stand-in for androidx.fragment.app.FragmentTransaction: e(containerId, fragment) is replace,
// add(containerId, fragment) add, c() is commit.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentTransaction {

    /** Each operation: container id, fragment, and whether it replaces what the container holds. */
    final ArrayList<Object[]> ops = new ArrayList<>();

    public FragmentTransaction e(int containerViewId, Fragment fragment) {
        // A containerViewId of 0 is accepted, where AndroidX replace throws
        // IllegalArgumentException.
        ops.add(new Object[] {containerViewId, fragment, true});
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        ops.add(new Object[] {containerViewId, fragment, false});
        return this;
    }

    public abstract int c();
}
