/*
 * Exercises the media player service that the playground screen drives. setUp binds it through
 * Host. Tests call playSound and onStartCommand directly or send phone-state broadcasts, then read
 * the service's players map, state fields and last foreground notification. Notification buttons
 * are replayed by taking the saved intent out of each action's PendingIntent and passing it to
 * onStartCommand, as the system would. tapTarget is public and static so that other tests can
 * check which screen the notification opens.
 */
package apps.healthcare.belderel.services;

import static android.os.Looper.getMainLooper;
import static apps.healthcare.belderel.activities.PlayGroundActivityTest.background;
import static apps.healthcare.belderel.activities.PlayGroundActivityTest.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import apps.healthcare.belderel.Host;
import apps.healthcare.belderel.R;
import apps.healthcare.belderel.activities.PlayGroundActivity;
import apps.healthcare.belderel.activities.PlayGroundActivityTest;

import java.io.IOException;

import model.NoiseItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerServiceTest {
    private Application app;
    private MediaPlayerService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        service = Host.bindPlayerService();
    }

    private Notification notification() {
        // Robolectric keeps the notification from the latest startForeground call; if there is
        // none, the helpers below throw.
        return shadowOf(service).getLastForegroundNotification();
    }

    /** The intent the notification's action sends to the service. */
    private Intent action(int index) {
        // Index 0 is the play/pause toggle and index 1 is stop, as the tap sequence in the first
        // test shows.
        return shadowOf(notification().actions[index].actionIntent).getSavedIntent();
    }

    /** The screen that tapping the media notification opens. */
    public static String tapTarget(MediaPlayerService service) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Reads the component of the content intent, so it works only for an explicit intent; an
        // implicit one has no component and this throws.
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    private boolean playing(int sound) {
        // Throws when the map has no player for the sound, so callers only ask about sounds that
        // are still listed.
        return service.soundPlayers.players.get(sound).isPlaying();
    }

    private static NoiseItem noise(int sound) {
        // The icon is fixed; only the sound id matters to these tests.
        return new NoiseItem("noise", R.drawable.icon_rain_light, sound);
    }

    @Test
    public void notificationActionsPauseResumeAndStopWhatThePlaygroundPlays() {
        PlayGroundActivity activity = PlayGroundActivityTest.open().get();
        View thunder = PlayGroundActivityTest.noise(activity, "Thunder");
        thunder.performClick();
        // Tapping a noise in the playground puts the service in the foreground, and the text
        // reports the auto-off setting, here never.
        assertEquals("Playing (Never auto off)", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(PlayGroundActivity.class.getName(), tapTarget(service));

        // Flags 0 is a plain start; the start id rises with each call, as the system's would.
        service.onStartCommand(action(0), 0, 1);
        assertTrue(service.paused);
        assertFalse(playing(R.raw.rain_thunders));
        // The service pushes its paused state back to the open activity, so the play button
        // switches to the play icon.
        assertEquals(R.drawable.baseline_play_arrow_24, image(activity.playButton));
        assertEquals(PlayGroundActivity.class.getName(), tapTarget(service));

        service.onStartCommand(action(0), 0, 2);
        assertTrue(playing(R.raw.rain_thunders));
        assertEquals(R.drawable.baseline_pause_24, image(activity.playButton));

        service.onStartCommand(action(1), 0, 3);
        // Stopping finishes on the main looper, so the looper is drained before the players map,
        // count and foreground flag are read.
        shadowOf(getMainLooper()).idle();
        assertTrue(service.soundPlayers.players.isEmpty());
        assertEquals(0, service.getPlayingCount());
        assertFalse(service.foreground);
        assertEquals(View.GONE, activity.bottomCard.getVisibility());
        assertEquals(R.drawable.app_select_default, background(thunder));
    }

    @Test
    public void ringingPausesAndIdleResumes() {
        service.playSound(noise(R.raw.rain_thunders));
        Intent call = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // The broadcast reaches the service's phone-state receiver; the same intent is reused, and
        // putExtra overwrites the state.
        app.sendBroadcast(call.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        shadowOf(getMainLooper()).idle();
        assertTrue(service.paused);
        assertFalse(playing(R.raw.rain_thunders));

        app.sendBroadcast(call.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        shadowOf(getMainLooper()).idle();
        assertFalse(service.paused);
        assertTrue(playing(R.raw.rain_thunders));
    }

    @Test
    public void aSingleNoiseStopsAPreComposedGroupFirst() {
        service.playSound(noise(R.raw.rain_light));
        // Marks a pre-composed group as playing by setting the fields directly, without starting a
        // group.
        service.state = MediaPlayerService.STATE_PLAYING_PRE_COMPOSED;
        service.currentGroupId = "group";

        // Playing a single noise clears the group's sounds first, so only the new one remains and
        // the count returned is 1.
        assertEquals(1, service.playSound(noise(R.raw.rain_thunders)));
        assertEquals(1, service.getPlayingCount());
        assertFalse(service.soundPlayers.players.containsKey(R.raw.rain_light));
        assertNull(service.currentGroupId);
        assertEquals(MediaPlayerService.STATE_PLAYING_COMPOSED, service.state);
        assertEquals(PlayGroundActivity.class.getName(), tapTarget(service));
    }

    @Test
    public void removingOneOfTwoSoundsKeepsPlaybackComposed() {
        service.playSound(noise(R.raw.rain_light));
        service.playSound(noise(R.raw.rain_thunders));
        assertEquals(2, service.playSound(noise(R.raw.rain_thunders)));
        assertEquals(MediaPlayerService.STATE_PLAYING_COMPOSED, service.state);
        service.setAutoOffTimer(0);
        assertEquals(PlayGroundActivity.class.getName(), tapTarget(service));

        assertEquals(2, service.playSound(noise(R.raw.rain_light)));
        // After both sounds have been played a second time, the service is back to idle.
        assertEquals(MediaPlayerService.STATE_IDLE, service.state);
    }

    @Test
    public void aSoundThatCannotBeOpenedGivesZeroAndIsNotListed() {
        // This must match the URI the service hands to MediaPlayer for the raw sound, or
        // ShadowMediaPlayer would not throw the queued exception at setDataSource.
        String source = "android.resource://" + app.getPackageName() + "/" + R.raw.rain_light;
        ShadowMediaPlayer.addException(DataSource.toDataSource(source), new IOException("unreadable"));
        assertEquals(0, service.playSound(noise(R.raw.rain_light)));
        assertEquals(0, service.getPlayingCount());
    }
}
