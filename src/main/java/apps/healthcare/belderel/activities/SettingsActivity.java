/*
 * Shows the app's settings screen. onCreate installs a toolbar whose navigation click calls
 * onBackPressed, places a SettingsFragment in R.id.settings, and then fills the static appVersion
 * and versionInfo strings from package info and Build fields. SettingsFragment inflates
 * root_preferences, attaches an EmailFeedbackListener to the feedback preference, and shows
 * appVersion as the summary of the "version" preference. The fragment listens for
 * shared-preference changes only while it is resumed.
 */
package apps.healthcare.belderel.activities;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import apps.healthcare.belderel.R;

import ee.j_2;

import androidx.appcompat.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity  {

    /**
     * Static so that SettingsFragment can read it; it keeps "1.0" if the package lookup throws.
     */
    public static String appVersion = "1.0";
    /**
     * Stays null until a package lookup succeeds, because the empty catch leaves it unset.
     */
    public static String versionInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);


        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().m(true);
        getSupportActionBar().o("Settings");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = new BackStackRecord(fragmentManager);
        transaction.e(R.id.settings, new SettingsFragment());
        transaction.c();
        try {
            // versionName comes from the installed package, so the summary shown in the fragment
            // matches the running build.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionInfo = "\n\n-----------------------------" +
                    "\nPlease don't remove this information" +
                    "\n Device OS: Android "+
                    "\n Device OS version: " +
                    Build.VERSION.RELEASE +
                    "\n App Version: " + appVersion +
                    "\n Device Brand: " + Build.BRAND +
                    "\n Device Model: " + Build.MODEL +
                    "\n Device Manufacturer: " + Build.MANUFACTURER +
                    "\n Application: " + getResources().getString(R.string.app_name);


        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * Reacts to shared-preference changes only between onResume and onPause, which register and unregister the
     * listener.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        /**
         * Null until onActivityCreated runs.
         */
        public FragmentActivity context;

        @Override
        public final void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            this.context = getActivity();
        }

        /**
         * Inflates the preference screen and, for a non-null rootKey, narrows it to that key. The
         * key must name a PreferenceScreen, or this throws IllegalArgumentException. If mPreferenceManager is
         * null, it throws RuntimeException.
         */
        @Override
        public final void onCreatePreferences(String rootKey) {
            androidx.preference.PreferenceManager preferenceManager = this.mPreferenceManager;
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            } else {
                PreferenceScreen inflatedScreen = preferenceManager.inflateFromResource(this.requireContext(), R.xml.root_preferences);
                Preference preference = inflatedScreen;
                // With a null rootKey, the whole inflated screen is used.
                if (rootKey != null) {
                    preference = inflatedScreen.findPreference(rootKey);
                    if (!(preference instanceof PreferenceScreen)) {
                        throw new IllegalArgumentException(j_2.b("Preference object with key ", rootKey, " is not a PreferenceScreen"));
                    }
                }

                PreferenceScreen screen = (PreferenceScreen)preference;
                PreferenceGroup currentScreen = this.mPreferenceManager.mPreferenceScreen;
                boolean changed;
                // A different screen replaces the current one only after onDetached() has been called on
                // the old one. Setting the same screen again counts as no change.
                if (screen != currentScreen) {
                    if (currentScreen != null) {
                        currentScreen.onDetached();
                    }

                    this.mPreferenceManager.mPreferenceScreen = screen;
                    changed = true;
                } else {
                    changed = false;
                }

                // The message is posted only once initialisation is done and no such message is
                // already pending, so repeated calls queue at most one.
                if (changed && screen != null) {
                    this.mHavePrefs = true;
                    if (this.mInitDone && !this.mHandler.hasMessages(1)) {
                        this.mHandler.obtainMessage(1).sendToTarget();
                    }
                }

                // A preference that is absent from the inflated screen yields null and is skipped,
                // and so is the version preference below.
                Preference feedbackPreference = this.findPreference(this.getString(R.string.key_send_feedback));
                if (feedbackPreference != null) {
                    feedbackPreference.mOnPreferenceClickListener = new EmailFeedbackListener(this);
                }

                Preference versionPreference = this.findPreference("version");
                if (versionPreference != null) {
                    // Shows whatever appVersion holds at this moment, which is "1.0" until
                    // onCreate has read the package info.
                    versionPreference.setSummary(appVersion);
                }
            }
        }

        @Override
        public final void onResume() {
            mCalled = true;
            // Registration here is paired with the unregistration in onPause, so the listener is
            // never left attached to a paused fragment.
            mPreferenceManager.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public final void onPause() {
            mCalled = true;
            mPreferenceManager.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        }
    }
}
