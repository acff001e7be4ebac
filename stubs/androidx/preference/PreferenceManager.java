/*
 * Stand-in for AndroidX PreferenceManager: inflates a preferences XML (elements named after the
 * classes of this package) into a PreferenceScreen; mPreferenceScreen is the screen shown, getSharedPreferences() the default shared
 * preferences.
 */
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import java.util.ArrayDeque;

public class PreferenceManager {
    /** The screen shown. */
    public PreferenceScreen mPreferenceScreen;
    private final Context context;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
    }

    /** Inflates the preferences XML xmlRes. */
    public PreferenceScreen inflateFromResource(Context context, int xmlRes) {
        ArrayDeque<Preference> open = new ArrayDeque<>();
        PreferenceScreen root = null;
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int event = parser.next(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    // Element names are always prefixed with androidx.preference., so a fully
                    // qualified class name or a non-preference tag such as intent fails to load
                    // and ends in IllegalStateException. AndroidX accepts fully qualified names
                    // and handles intent tags.
                    Preference preference = (Preference) Class.forName("androidx.preference." + parser.getName())
                            .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                    preference.manager = this;
                    if (open.isEmpty()) {
                        root = (PreferenceScreen) preference;
                    } else {
                        ((PreferenceGroup) open.peek()).children.add(preference);
                    }
                    open.push(preference);
                } else if (event == XmlResourceParser.END_TAG) {
                    open.pop();
                }
            }
        } catch (ReflectiveOperationException | org.xmlpull.v1.XmlPullParserException | java.io.IOException e) {
            throw new IllegalStateException("Cannot inflate preferences XML", e);
        }
        return root;
    }
}
