/*
 * Stand-in for AndroidX PreferenceFragmentCompat: onCreatePreferences(rootKey) is the subclass's
 * inflation, called from onCreate; the screen's rows are shown once the view exists (mHavePrefs:
 * there are preferences, mInitDone: the list is made, mHandler: message 1 shows the rows again);
 * findPreference(key) finds a preference.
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

import androidx.fragment.app.Fragment;

public abstract class PreferenceFragmentCompat extends Fragment {
    public PreferenceManager mPreferenceManager;
    public boolean mHavePrefs;
    public boolean mInitDone;
    public final Handler mHandler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            showRows();
        }
        return true;
    });
    public Context mStyledContext;
    private LinearLayout list;

    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStyledContext = requireContext();
        mPreferenceManager = new PreferenceManager(mStyledContext);
        onCreatePreferences(mArguments == null ? null : mArguments.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The rows go into a ScrollView, where AndroidX lists them in a RecyclerView.
        ScrollView scroll = new ScrollView(mStyledContext);
        list = new LinearLayout(mStyledContext);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The rows are bound here, where AndroidX binds them in onViewCreated.
        if (mHavePrefs) {
            showRows();
        }
        mInitDone = true;
    }

    private void showRows() {
        list.removeAllViews();
        if (mPreferenceManager.mPreferenceScreen != null) {
            for (Preference preference : mPreferenceManager.mPreferenceScreen.children) {
                list.addView(preference.row(mStyledContext));
            }
        }
    }

    /** The preference with the key on the screen shown, or null. */
    public Preference findPreference(CharSequence key) {
        return mPreferenceManager == null || mPreferenceManager.mPreferenceScreen == null ? null : mPreferenceManager.mPreferenceScreen.findPreference(key);
    }
}
