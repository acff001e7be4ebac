/*
 * Walks the settings screen in one Robolectric test. With a faked version name, it checks every
 * non-empty text in layout order, then taps the push row, the feedback row and the toolbar's up
 * button, checking the stored preference, the email chooser and that the activity finishes.
 */
package apps.healthcare.belderel.activities;

import android.content.Context;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import apps.healthcare.belderel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void showsPreferencesSavesPushSendsFeedbackAndGoesUp() {
        var app = RuntimeEnvironment.getApplication();
        // This must happen before the activity is built, since both the version row and the
        // feedback mail show this name.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.14.2";
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Settings", activity.getActionBar().getTitle());
        ViewGroup settings = activity.findViewById(R.id.settings);
        var texts = new ArrayList<String>();
        collect(settings, texts);
        assertEquals(List.of("Notifications", "Receive push notifications", "Send feedback",
                "Report a problem or suggest an idea", "Version", "3.14.2"), texts);

        // Relies on the layout's nesting: child 0 of child 0 of the settings view holds the push
        // row first and the feedback row second.
        var rows = (ViewGroup) ((ViewGroup) settings.getChildAt(0)).getChildAt(0);
        rows.getChildAt(0).performClick();
        // getBoolean defaults to true, so this passes only once the click has stored false; the
        // file is the package's default preferences file.
        assertFalse(activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getBoolean("push", true));

        rows.getChildAt(1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Joining the title, the first recipient and the subject lets one comparison check all
        // three.
        assertEquals("Choose an email client support@mail.example Query from android app", chooser.getStringExtra(Intent.EXTRA_TITLE)
                + " " + email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0] + " " + email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("App Version: 3.14.2"));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks every ImageButton child of the toolbar, and these include its navigation (up)
            // button.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    private static void collect(View view, List<String> texts) {
        // Empty TextViews are skipped, and a parent is visited before its children, which fixes
        // the order the expected list uses.
        if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
