/*
 * Tests the playlist screen under Robolectric, with async tasks queued in a list that the test
 * runs itself, so it can check the state both before and after the background work. open() builds
 * the activity, runs and clears the queued tasks, then idles the main looper to deliver their
 * results. The first run seeds nine playlists and sets a preference that stops later seeding. Rows
 * are found by their shown name, and status icons are compared by resource id.
 */
package apps.healthcare.belderel.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apps.healthcare.belderel.Host;
import apps.healthcare.belderel.R;
import apps.healthcare.belderel.services.MediaPlayerService;
import apps.healthcare.belderel.services.MediaPlayerServiceTest;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import model.Playlist;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PreComposedActivityTest {
    /**
     * Background work captured from AsyncTask; the first launch fills it, and open() or a test
     * empties it.
     */
    private final List<Runnable> background = new ArrayList<>();
    private MediaPlayerService service;

    @Before
    public void setUp() {
        // Host set-up: the service the activity binds, and a background thread the test drives.
        service = Host.bindPlayerService();
        // Tasks are added instead of run, so nothing happens off the main thread until the test
        // runs them.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
    }

    private PreComposedActivity open() {
        PreComposedActivity activity = Robolectric.buildActivity(PreComposedActivity.class).setup().get();
        // Running the tasks in place and then clearing the list keeps a later open() from running
        // any of them twice.
        for (Runnable task : background)
            task.run();
        background.clear();
        // Delivers the tasks' posted results to the main thread.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static View row(PreComposedActivity activity, String name) {
        for (int i = 0; i < activity.favoritesList.getChildCount(); i++) {
            View row = activity.favoritesList.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString()))
                return row;
        }
        // Only attached rows are searched, so a row that is not laid out fails as well.
        throw new AssertionError(name + " not shown");
    }

    private static int statusIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.imv_status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstRunSeedsNineBehindTheProgressAndLaterRunsSeedNone() {
        ActivityController<PreComposedActivity> first =
                Robolectric.buildActivity(PreComposedActivity.class).setup();
        // Before the background task runs, the progress bar shows and the database is still empty.
        assertEquals(View.VISIBLE, first.get().progressBar.getVisibility());
        assertEquals(0, Playlist.count(Playlist.class));
        // The first launch queued exactly one task.
        assertEquals(1, background.size());
        background.remove(0).run();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, first.get().progressBar.getVisibility());
        assertEquals(9, Playlist.count(Playlist.class));
        assertTrue(first.get().getSharedPreferences("PREF", Context.MODE_PRIVATE)
                .getBoolean("PREF_IS_GENERATED_FAVORITE", false));
        assertEquals(9, first.get().favoritesList.getChildCount());
        first.pause().stop().destroy();

        // The preference is now set, so this launch seeds nothing and the count stays at nine.
        PreComposedActivity second = open();
        assertEquals(9, Playlist.count(Playlist.class));
        // The grid shows the playlists in reverse order of saving.
        TextView top = second.favoritesList.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("Relaxing Rain", top.getText().toString());
        assertEquals(9, second.favoritesList.getChildCount());
    }

    @Test
    public void tapPlaysAPlaylistAndTapAgainStopsIt() {
        PreComposedActivity activity = open();
        View rainyDay = row(activity, "Rainy Day");
        rainyDay.findViewById(R.id.imv_status).performClick();
        // Rainy Day holds two sounds; the service switches to pre-composed mode and its
        // notification tap opens this screen.
        assertEquals(2, service.getPlayingCount());
        assertEquals(MediaPlayerService.STATE_PLAYING_PRE_COMPOSED, service.state);
        assertEquals(PreComposedActivity.class.getName(), MediaPlayerServiceTest.tapTarget(service));
        assertEquals(R.drawable.ic_stop_white_24dp, statusIcon(row(activity, "Rainy Day")));
        assertEquals(R.drawable.baseline_play_arrow_24, statusIcon(row(activity, "Marine Dream")));
        // The home screen's pre-composed equalizer follows.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.preComposedEqualizer.getVisibility());
        assertEquals(View.GONE, home.playGroundEqualizer.getVisibility());

        // Another playlist replaces the one playing.
        row(activity, "Marine Dream").findViewById(R.id.imv_status).performClick();
        // Marine Dream's three sounds replace Rainy Day's two rather than adding to them.
        assertEquals(3, service.getPlayingCount());
        assertEquals(R.drawable.baseline_play_arrow_24, statusIcon(row(activity, "Rainy Day")));

        row(activity, "Marine Dream").findViewById(R.id.imv_status).performClick();
        assertFalse(service.hasPlayingSounds());
        // Stopping the playing list leaves no sounds and no current group.
        assertNull(service.currentGroupId);
        assertEquals(R.drawable.baseline_play_arrow_24, statusIcon(row(activity, "Marine Dream")));
    }

    @Test
    public void backShowsTheLoadedInterstitialAndLeaves() {
        PreComposedActivity activity = open();
        InterstitialAd ad = activity.interstitialAd;
        activity.onBackPressed();
        // Back shows the loaded interstitial in this activity and finishes it.
        assertSame(activity, ad.shownIn);
        assertTrue(activity.isFinishing());
    }
}
