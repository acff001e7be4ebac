// Stand-in for androidx.fragment.app.BackStackRecord: a transaction on one FragmentManager. Its
// commit runs at once, on the calling (main) thread.
package androidx.fragment.app;

public class a_2 extends f0_2 {

    final FragmentManager manager;

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public int c() {
        for (Object[] op : ops) {
            if ((Boolean) op[2]) {
                manager.replace((Integer) op[0], (m_2) op[1]);
            } else {
                manager.add((Integer) op[0], (m_2) op[1]);
            }
        }
        ops.clear();
        return -1;
    }
}
