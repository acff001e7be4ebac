/*
 * Drives the breathing screen under Robolectric with frames paused, checking the instruction text,
 * timer, sound and haptics as the main looper's clock is advanced. Each test starts from a fully
 * set-up activity. Taps on the circle start and stop a session, the timer menu and custom dialog
 * set the session minutes, and pause or back end a running session. The helpers move time in 100
 * ms slices and read visible state, which keeps each assertion short.
 */
package apps.healthcare.belderel.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import apps.healthcare.belderel.R;

import app.belderel.handlers.ViewClickListener;

import com.google.android.material.slider.Slider;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class BreatheActivityTest {
    private ActivityController<BreatheActivity> controller;
    private BreatheActivity activity;

    @Before
    public void setUp() {
        // Frames come as the test's clock moves, as on a device, rather than running each
        // animation to its end at once.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(BreatheActivity.class).setup();
        activity = controller.get();
        // Runs whatever set-up posted to the main looper, so each test begins from the idle
        // layout.
        shadowOf(getMainLooper()).idle();
    }

    /** Moves the clock in small steps, so that frames come in between as on a screen. */
    private void advance(long millis) {
        // Each step is 100 ms, and a length that is not a multiple of 100 is rounded up:
        // advance(150) runs two steps, 200 ms in all.
        for (long done = 0; done < millis; done += 100)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private String word() {
        return activity.instructionsText.getText().toString();
    }

    /**
     * The layout a stopped session must return to: the configuration and intro are shown, and the
     * instructions and chronometer are gone.
     */
    private void assertIdleLayout() {
        assertFalse(activity.running);
        assertEquals(View.VISIBLE, activity.configurationLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.introText.getVisibility());
        assertEquals(View.GONE, activity.instructionsText.getVisibility());
        assertEquals(View.GONE, activity.timerChronometer.getVisibility());
    }

    private static int iconOf(ImageView view) {
        // Compares the resource id the drawable was created from rather than its pixels, so icon
        // swaps are checked by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private void pickTimerItem(int itemId) {
        activity.timerButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the found item, as a tap on that entry
        // would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    @Test
    public void tapRunsReadyThenTheCycleAndTapAgainStops() {
        activity.circleView.performClick();
        assertTrue(activity.running);
        assertEquals("READY", word());
        assertEquals(View.GONE, activity.configurationLayout.getVisibility());
        assertEquals(View.GONE, activity.introText.getVisibility());
        assertEquals(View.VISIBLE, activity.timerChronometer.getVisibility());

        // Read each phase at its middle.
        long phase = ViewClickListener.PHASE_MILLIS;
        // One and a half phases lands in the middle of the phase after READY, away from both
        // boundaries, so a switch that comes slightly early or late still reads INHALE.
        advance(phase + phase / 2);
        assertEquals("INHALE", word());
        // The end of READY gave both cues.
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.ding));
        assertEquals(HapticFeedbackConstants.CLOCK_TICK,
                shadowOf(activity.circleView).lastHapticFeedbackPerformed());
        // Each further full phase moves to the middle of the next one, and the final INHALE shows
        // that the cycle repeats.
        String[] next = {"HOLD", "EXHALE", "HOLD", "INHALE"};
        for (String expected : next) {
            advance(phase);
            assertEquals(expected, word());
        }

        activity.circleView.performClick();
        assertIdleLayout();
        // The loaded interstitial was shown after the stop and dismissed through its callback.
        assertNull(activity.interstitialAd);
    }

    @Test
    public void theChosenMinutesEndTheSession() {
        pickTimerItem(R.id.min_5);
        activity.circleView.performClick();
        // After 4 of the 5 minutes the session still runs; the extra 500 ms past the fifth minute
        // covers the step in which it ends.
        advance(4 * 60_000L);
        assertTrue(activity.running);
        advance(60_000L + 500);
        assertIdleLayout();
    }

    @Test
    public void timerMenuSetsMinutesAndLabel() {
        // Each pair is a menu item and the minutes it must store; the order 10, 2, 5 makes every
        // pick differ from the one before it.
        int[][] items = {{R.id.min_10, 10}, {R.id.min_2, 2}, {R.id.min_5, 5}};
        for (int[] item : items) {
            pickTimerItem(item[0]);
            assertEquals(item[1], activity.settings.minutes);
            assertEquals(item[1] + " MIN", activity.timerButton.getText().toString());
        }
    }

    @Test
    public void customDialogSetTakesTheSlidersMinutes() {
        pickTimerItem(R.id.custom);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Opening the dialog alone leaves the label unchanged.
        assertEquals("2 MIN", activity.timerButton.getText().toString());
        Slider slider = dialog.findViewById(R.id.customSlider);
        slider.setValue(7f);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One step lets the work posted by the button click run before the minutes are read.
        advance(100);
        assertEquals(7, activity.settings.minutes);
        assertEquals("7 MIN", activity.timerButton.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void togglesFlipTheirIconsAndSilenceTheCues() {
        activity.soundControl.performClick();
        activity.vibrateControl.performClick();
        assertEquals(R.drawable.baseline_volume_off_24, iconOf(activity.soundControl));
        assertEquals(R.drawable.ic_vibration_off_24dp, iconOf(activity.vibrateControl));

        activity.circleView.performClick();
        // This moves just past the end of READY, where the cues would otherwise have fired.
        advance(ViewClickListener.PHASE_MILLIS * 3 / 2);
        assertFalse(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.ding));
        // -1 means no haptic feedback was ever performed on the circle.
        assertEquals(-1, shadowOf(activity.circleView).lastHapticFeedbackPerformed());

        activity.soundControl.performClick();
        activity.vibrateControl.performClick();
        assertEquals(R.drawable.baseline_volume_up_24, iconOf(activity.soundControl));
        assertEquals(R.drawable.baseline_vibration_24, iconOf(activity.vibrateControl));
        // A second tap of each toggle turns sound and vibration back on in the settings, not only
        // in the icons.
        assertTrue(activity.settings.sound && activity.settings.vibration);
    }

    @Test
    public void pauseStopsARunningSession() {
        activity.circleView.performClick();
        controller.pause();
        assertIdleLayout();
    }

    @Test
    public void backStopsFirstAndLeavesSecond() {
        activity.circleView.performClick();
        // The first back only stops the session; the second finishes the activity.
        activity.onBackPressed();
        assertIdleLayout();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
