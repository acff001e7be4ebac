// Stand-in for androidx.fragment.app.Fragment, under the names the app calls: P onCreate,
// E onCreateView, D onActivityCreated, L onResume, K onPause, F onDestroy; h() the host activity,
// k()/a0() its context, v() resources, y(int) getString; field y the arguments, V mCalled.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m_2 {

    /** The arguments. */
    public Bundle y;
    /** Set by each lifecycle method that ran to its end. */
    public boolean V;

    p_2 host;
    int state = FragmentManager.INITIALIZING;
    int containerId;
    View view;

    public void P(Bundle savedInstanceState) {
        V = true;
    }

    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void D(Bundle savedInstanceState) {
        V = true;
    }

    public void L() {
        V = true;
    }

    public void K() {
        V = true;
    }

    public void F() {
        V = true;
    }

    public p_2 h() {
        return host;
    }

    public Context k() {
        return host;
    }

    public Context a0() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public Resources v() {
        return a0().getResources();
    }

    public String y(int resId) {
        return v().getString(resId);
    }
}
