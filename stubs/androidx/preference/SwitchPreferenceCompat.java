/*
 * Stand-in for AndroidX SwitchPreferenceCompat: a row with a switch whose state is saved under
 * the key in the default shared preferences.
 */
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

public class SwitchPreferenceCompat extends Preference {
    Switch toggle;

    public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    View row(Context context) {
        LinearLayout row = (LinearLayout) super.row(context);
        toggle = new Switch(context);
        toggle.setChecked(manager.getSharedPreferences().getBoolean(key, defaultValue));
        toggle.setClickable(false);
        row.addView(toggle);
        return row;
    }

    @Override
    void performClick() {
        // The new value is saved without consulting an OnPreferenceChangeListener, which AndroidX
        // asks before changing the switch.
        boolean checked = !manager.getSharedPreferences().getBoolean(key, defaultValue);
        manager.getSharedPreferences().edit().putBoolean(key, checked).apply();
        if (toggle != null) {
            toggle.setChecked(checked);
        }
        super.performClick();
    }
}
