// Stand-in for androidx.fragment.app.BackStackRecord: a transaction on one FragmentManager. Its
// commit is carried out later on the main thread, at the latest when the activity next moves
// state (its start); commitNowAllowingStateLoss runs it at once.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {

    final FragmentManager manager;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public int c() {
        // Committing the same transaction twice is not rejected, as it is by AndroidX, which
        // throws IllegalStateException. Here the second commit queues a run that finds ops already
        // empty.
        manager.enqueue(this::commitNowAllowingStateLoss);
        return -1;
    }

    public void commitNowAllowingStateLoss() {
        for (Object[] op : ops) {
            if ((Boolean) op[2]) {
                manager.replace((Integer) op[0], (Fragment) op[1]);
            } else {
                manager.add((Integer) op[0], (Fragment) op[1]);
            }
        }
        ops.clear();
    }
}
