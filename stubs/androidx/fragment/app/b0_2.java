/*
 * Stand-in for AndroidX FragmentStatePagerAdapter: gives ViewPager its page count, titles and
 * pages, each page a fragment that the fragment manager puts into the page's container.
 */
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class b0_2 {
    private final FragmentManager fragmentManager;

    public b0_2(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    /** The fragment shown on the page. */
    public abstract m_2 getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Makes the page's fragment and puts it into the container. */
    public m_2 instantiateItem(ViewGroup container, int position) {
        m_2 fragment = getItem(position);
        a_2 transaction = new a_2(fragmentManager);
        transaction.add(container.getId(), fragment);
        transaction.commitNowAllowingStateLoss();
        return fragment;
    }
}
