/*
 * Stand-in for AndroidX PreferenceFragmentCompat: m0 the preference manager, k0(rootKey) the
 * subclass's inflation (from P, onCreate); the screen's rows are shown once the view exists
 * (o0: there are preferences, p0: the list is made, r0: message 1 shows the rows again), t0 the
 * context; d(key) finds a preference.
 */
package androidx.preference;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.m_2;

public abstract class b_2 extends m_2 {
    public PreferenceManager m0;
    public boolean o0;
    public boolean p0;
    public final Handler r0 = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            showRows();
        }
        return true;
    });
    public Context t0;
    private LinearLayout list;

    public abstract void k0(String rootKey);

    @Override
    public void P(Bundle savedInstanceState) {
        super.P(savedInstanceState);
        t0 = a0();
        m0 = new PreferenceManager(t0);
        k0(y == null ? null : y.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT"));
    }

    @Override
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(t0);
        list = new LinearLayout(t0);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);
        if (o0) {
            showRows();
        }
        p0 = true;
    }

    private void showRows() {
        list.removeAllViews();
        if (m0.h != null) {
            for (Preference preference : m0.h.children) {
                list.addView(preference.row(t0));
            }
        }
    }

    /** The preference with the key on the screen shown, or null. */
    public Preference d(CharSequence key) {
        return m0 == null || m0.h == null ? null : m0.h.M(key);
    }
}
