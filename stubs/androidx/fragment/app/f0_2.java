// Stand-in for androidx.fragment.app.FragmentTransaction: e(containerId, fragment) is replace,
// add(containerId, fragment) add, c() is commit.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class f0_2 {

    /** Each operation: container id, fragment, and whether it replaces what the container holds. */
    final ArrayList<Object[]> ops = new ArrayList<>();

    public f0_2 e(int containerViewId, m_2 fragment) {
        ops.add(new Object[] {containerViewId, fragment, true});
        return this;
    }

    public f0_2 add(int containerViewId, m_2 fragment) {
        ops.add(new Object[] {containerViewId, fragment, false});
        return this;
    }

    public abstract int c();
}
