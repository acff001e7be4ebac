/*
 * Stand-in for AndroidX FragmentStatePagerAdapter: gives ViewPager its page count, titles and
 * pages, each page a fragment that the fragment manager puts into the page's container.
 */
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    /** The fragment shown on the page. */
    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Makes the page's fragment and puts it into the container. */
    public Fragment instantiateItem(ViewGroup container, int position) {
        // Calls getItem and commits on every call. AndroidX reuses the fragment it already holds
        // for the position and commits in finishUpdate.
        Fragment fragment = getItem(position);
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.add(container.getId(), fragment);
        transaction.commitNowAllowingStateLoss();
        return fragment;
    }
}
