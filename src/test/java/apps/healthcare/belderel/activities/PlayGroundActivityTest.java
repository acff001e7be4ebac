/*
 * Exercises the noise mixer screen under Robolectric against the bound player service, reaching
 * grid items by their visible names rather than by position. Tests open the screen through open(),
 * tap tabs and noise items, and then read both the views and the service's players, playing list,
 * timer and count, so each check covers the screen and the service together. Timer tests advance
 * the main looper one second at a time so that every countdown tick runs. Helpers compare
 * drawables by the resource they were created from.
 */
package apps.healthcare.belderel.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import apps.healthcare.belderel.Host;
import apps.healthcare.belderel.R;
import apps.healthcare.belderel.services.MediaPlayerService;

import com.google.android.material.slider.Slider;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class PlayGroundActivityTest {
    private MediaPlayerService service;

    @Before
    public void setUp() {
        // Must run before open(), so the activity's bind returns this service.
        service = Host.bindPlayerService();
    }

    public static ActivityController<PlayGroundActivity> open() {
        ActivityController<PlayGroundActivity> controller = Robolectric.buildActivity(PlayGroundActivity.class).setup();
        // Runs work posted during set-up, such as the bind callback, before the test reads the
        // screen.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    /** The shown text view with this text under root, or null. */
    static TextView text(View root, String text) {
        // Hidden subtrees are skipped, so only views on the pager's shown page match, even when
        // another page holds the same name.
        if (!root.isShown())
            return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return (TextView) root;
        // Searches depth first in child order and the first match wins; a view that is not a group
        // has no children to visit.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    /** The grid item of the noise on the shown page. */
    public static View noise(PlayGroundActivity activity, String name) {
        // The name's parent is the grid item; if the name is not shown, text returns null and this
        // throws a NullPointerException.
        return (View) text(activity.viewPager, name).getParent();
    }

    /** Lets the clock run second by second, as the countdown's ticks are posted. */
    static void seconds(int count) {
        // One step per second: seconds(299) runs 299 separate one-second idles.
        for (int i = 0; i < count; i++)
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static int background(View noise) {
        return shadowOf(noise.findViewById(R.id.imv_icon).getBackground()).getCreatedFromResId();
    }

    public static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsListNoisesThatToggleWithTheBottomCardAndThePageIsRestored() {
        ActivityController<PlayGroundActivity> controller = open();
        PlayGroundActivity activity = controller.get();
        // Ten tabs, with one page each.
        assertEquals(10, activity.viewPager.getAdapter().getCount());
        assertNotNull(text(activity.viewPager, "Thunder"));
        assertEquals(View.GONE, activity.bottomCard.getVisibility());

        // Tapping the tab's label moves the pager to page 1.
        text(activity.tabLayout, "Ocean").performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        View waves = noise(activity, "Waves");
        waves.performClick();
        noise(activity, "Whale").performClick();
        // Two taps on different items make two playing sounds and bring up the bottom card.
        assertEquals("2", activity.playingCountText.getText().toString());
        assertEquals(View.VISIBLE, activity.bottomCard.getVisibility());
        assertEquals(R.drawable.app_select_selected, background(waves));
        // The service keeps one player per raw resource, keyed by that resource id.
        assertTrue(service.soundPlayers.players.get(R.raw.ocean_waves).isPlaying());

        // Play pauses every sound, and the icon shows the action the next tap will take.
        activity.playButton.performClick();
        assertFalse(service.soundPlayers.players.get(R.raw.ocean_waves).isPlaying());
        assertEquals(R.drawable.baseline_play_arrow_24, image(activity.playButton));
        activity.playButton.performClick();
        assertTrue(service.soundPlayers.players.get(R.raw.ocean_waves).isPlaying());
        assertEquals(R.drawable.baseline_pause_24, image(activity.playButton));

        // A second tap on a playing item stops only that sound; Whale keeps playing.
        waves.performClick();
        assertEquals("1", activity.playingCountText.getText().toString());
        assertEquals(R.drawable.app_select_default, background(waves));

        // Destroying and reopening checks that the chosen page and the service's playing sounds
        // come back in the new activity.
        controller.pause().stop().destroy();
        PlayGroundActivity again = open().get();
        assertEquals(1, again.viewPager.getCurrentItem());
        assertEquals(R.drawable.app_select_selected, background(noise(again, "Whale")));
    }

    @Test
    public void timerCountsDownStopsAllAtZeroAndRemembersTheChoice() {
        PlayGroundActivity activity = open().get();
        noise(activity, "Thunder").performClick();
        activity.timerLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Off is checked while no timer has been chosen.
        assertTrue(((RadioButton) dialog.findViewById(R.id.rad_off)).isChecked());
        dialog.findViewById(R.id.min_5).performClick();
        // Choosing an option closes the dialog at once.
        assertFalse(dialog.isShowing());

        seconds(1);
        // One second into five minutes shows 4:59, as minutes and two-digit seconds.
        assertEquals("4:59", activity.timerText.getText().toString());
        assertEquals(View.VISIBLE, activity.timerText.getVisibility());
        // 299 more seconds reach zero, which stops every sound and hides the timer text and the
        // bottom card.
        seconds(299);
        assertEquals(0, service.getPlayingCount());
        assertEquals(View.GONE, activity.bottomCard.getVisibility());
        assertEquals(View.GONE, activity.timerText.getVisibility());
        assertEquals(View.VISIBLE, activity.timerIcon.getVisibility());

        activity.timerLayout.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog reopens with the last choice checked even though that timer has run out.
        assertTrue(((RadioButton) dialog.findViewById(R.id.min_5)).isChecked());
        dialog.findViewById(R.id.tv_custom_timer).performClick();
        assertFalse(dialog.isShowing());
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 1 hour 15 minutes is stored as 75 × 60 = 4500.
        picker.updateTime(1, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(4500, service.remainingTime);

        activity.timerLayout.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel closes the dialog without changing the timer.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void timerOffCancelsTheCountdown() {
        PlayGroundActivity activity = open().get();
        noise(activity, "Thunder").performClick();
        activity.timerLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.min_5).performClick();
        seconds(1);
        activity.timerLayout.performClick();
        // Off hides the countdown and cancels it, so after 310 seconds, past the 300 the timer
        // had, Thunder still plays.
        ShadowDialog.getLatestDialog().findViewById(R.id.rad_off).performClick();
        assertEquals(View.GONE, activity.timerText.getVisibility());
        seconds(310);
        assertEquals(1, service.getPlayingCount());
    }

    @Test
    public void playingListSetsVolumesAndStopsRowsUntilNoneAreLeft() {
        PlayGroundActivity activity = open().get();
        View lightRain = noise(activity, "Light rain");
        lightRain.performClick();
        noise(activity, "Thunder").performClick();
        activity.playingListButton.performClick();
        RecyclerView rows = activity.playingListDialog.findViewById(R.id.rec_playing);
        // One row per playing sound.
        assertEquals(2, rows.getChildCount());

        Slider rowVolume = rows.getChildAt(0).findViewById(R.id.seek_volume);
        // A newly started sound has volume 50.
        assertEquals(50, (int) rowVolume.getValue());
        rowVolume.setValue(30);
        // Setting the value does not fire the stop-tracking callback, which is where the row
        // saves, so the test calls it directly.
        rowVolume.onStopTrackingTouch(rowVolume);
        // Saved per sound under "volume_" plus its raw id, and also applied to the service's first
        // playing sound.
        assertEquals(30, PrefUtils.getInt(activity, "volume_" + R.raw.rain_light, 0));
        assertEquals(30, service.playingSounds.get(0).volume);

        // The screen's slider sets the device's music stream volume.
        activity.volumeSlider.setValue(3);
        assertEquals(3, activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // A volume change made elsewhere reaches the slider through this broadcast.
        activity.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(getMainLooper()).idle();
        assertEquals(5, (int) activity.volumeSlider.getValue());

        // Stopping a row removes it, lowers the count and clears the item's selected background.
        rows.getChildAt(0).findViewById(R.id.imv_stop).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, rows.getChildCount());
        assertEquals("1", activity.playingCountText.getText().toString());
        assertEquals(R.drawable.app_select_default, background(lightRain));
        View noRows = activity.playingListDialog.findViewById(R.id.tv_no_sounds_selected);
        assertEquals(View.GONE, noRows.getVisibility());

        rows.getChildAt(0).findViewById(R.id.imv_stop).performClick();
        // With the last row gone, the empty message appears.
        assertEquals(0, rows.getChildCount());
        assertEquals(View.VISIBLE, noRows.getVisibility());
    }

    @Test
    public void playWithNothingSelectedAndAnEleventhNoiseAreRefused() {
        PlayGroundActivity activity = open().get();
        activity.playButton.performClick();
        // Play with nothing selected only shows a toast.
        assertEquals("No sounds selected", ShadowToast.getTextOfLatestToast());

        text(activity.tabLayout, "Countryside").performClick();
        // These ten items fill the limit of playing sounds.
        String[] names = {"Blackbirds", "Crows", "Farm", "Cowbells", "Sheep", "Horse", "Eagle", "Turtledove", "Cicadas", "Train horn"};
        for (String name : names)
            noise(activity, name).performClick();
        assertTrue(service.soundPlayers.players.get(R.raw.nature_day_blackbirds).isPlaying());
        text(activity.tabLayout, "Rain").performClick();
        View thunder = noise(activity, "Thunder");
        // An eleventh tap is refused with a toast; the count stays at 10 and Thunder stays
        // unselected.
        thunder.performClick();
        assertEquals("10 sounds can be played at a time", ShadowToast.getTextOfLatestToast());
        assertEquals("10", activity.playingCountText.getText().toString());
        assertEquals(R.drawable.app_select_default, background(thunder));
    }
}
