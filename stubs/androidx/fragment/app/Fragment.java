// Stand-in for androidx.fragment.app.Fragment: its lifecycle methods, host activity, context,
// resources and strings, with the arguments in mArguments.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    /** The arguments. */
    public Bundle mArguments;
    /** Set by each lifecycle method that ran to its end. */
    public boolean mCalled;

    FragmentActivity host;
    int state = FragmentManager.INITIALIZING;
    int containerId;
    View view;

    public void onCreate(Bundle savedInstanceState) {
        // Nothing checks mCalled after a lifecycle call. AndroidX throws SuperNotCalledException
        // when an override skips super.
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }
}
