package apps.healthcare.belderel.activities;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import apps.healthcare.belderel.R;

import ee.j_2;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts SettingsFragment in R.id.settings and fills the static version fields read by other code.
 */
public class SettingsActivity extends AppCompatActivity  {

    /**
     * These fields are static, so the fragment reads them without the activity instance.
     * appVersion stays "1.0" until the package lookup succeeds. versionInfo stays null until then.
     */
    public static String appVersion = "1.0";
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
        f0_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.e(R.id.settings, new SettingsFragment());
        transaction.c();
        // On NameNotFoundException both fields keep whatever values they held before.
        try {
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
     * Reacts to shared-preference changes only between L and K, which register and unregister the
     * listener.
     */
    public static class SettingsFragment extends androidx.preference.b_2
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        public p_2 context;

        @Override
        public final void D(Bundle savedInstanceState) {
            super.D(savedInstanceState);
            this.context = h();
        }

        /**
         * Inflates the preference screen and, for a non-null rootKey, narrows it to that key. The
         * key must name a PreferenceScreen, or this throws IllegalArgumentException. If m0 is
         * null, it throws RuntimeException.
         */
        @Override
        public final void k0(String rootKey) {
            androidx.preference.PreferenceManager preferenceManager = this.m0;
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            } else {
                PreferenceScreen inflatedScreen = preferenceManager.d(this.a0(), R.xml.root_preferences);
                Preference preference = inflatedScreen;
                if (rootKey != null) {
                    preference = inflatedScreen.M(rootKey);
                    if (!(preference instanceof PreferenceScreen)) {
                        throw new IllegalArgumentException(j_2.b("Preference object with key ", rootKey, " is not a PreferenceScreen"));
                    }
                }

                PreferenceScreen screen = (PreferenceScreen)preference;
                PreferenceGroup currentScreen = this.m0.h;
                boolean changed;
                // A different screen replaces the current one only after A() has been called on
                // the old one. Setting the same screen again counts as no change.
                if (screen != currentScreen) {
                    if (currentScreen != null) {
                        currentScreen.A();
                    }

                    this.m0.h = screen;
                    changed = true;
                } else {
                    changed = false;
                }

                if (changed && screen != null) {
                    this.o0 = true;
                    // Message 1 is sent only if none is already queued, so repeated calls never
                    // stack duplicates.
                    if (this.p0 && !this.r0.hasMessages(1)) {
                        this.r0.obtainMessage(1).sendToTarget();
                    }
                }

                // Either lookup may return null when the key is absent. Handlers and summaries are
                // attached only to preferences that are found.
                Preference feedbackPreference = this.d(this.y(R.string.key_send_feedback));
                if (feedbackPreference != null) {
                    feedbackPreference.w = new EmailFeedbackListener(this);
                }

                Preference versionPreference = this.d("version");
                if (versionPreference != null) {
                    versionPreference.I(appVersion);
                }
            }
        }

        @Override
        public final void L() {
            V = true;
            m0.c().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public final void K() {
            V = true;
            m0.c().unregisterOnSharedPreferenceChangeListener(this);
        }

        /**
         * Changes are received but ignored.
         */
        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        }
    }
}
