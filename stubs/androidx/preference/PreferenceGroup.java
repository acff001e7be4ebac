/*
 * Stand-in for AndroidX PreferenceGroup: holds child preferences; findPreference(key) finds one, onDetached() detaches
 * the group from the rows shown.
 */
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The preference with the key, in this group or below, or null. */
    public Preference findPreference(CharSequence key) {
        if (key == null) {
            // A null key gives null here, where AndroidX throws IllegalArgumentException.
            return null;
        }
        if (key.toString().equals(this.key)) {
            return this;
        }
        for (Preference child : children) {
            if (key.toString().equals(child.key)) {
                return child;
            }
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Detached: summary changes no longer reach the old rows. */
    public void onDetached() {
        for (Preference child : children) {
            child.summaryView = null;
            if (child instanceof PreferenceGroup) {
                ((PreferenceGroup) child).onDetached();
            }
        }
    }
}
