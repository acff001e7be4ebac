/*
 * Tests the paged video feed against a static in-memory Firestore server that is emptied before
 * each test. Each test seeds documents and builds the activity. It then drains the main looper so
 * that load results reach the adapter, and moves the view pager to ask for further pages. The
 * tests cover a full first page, a short or empty next page closing paging, a failed first load,
 * and the player following the activity's lifecycle.
 */
package apps.healthcare.belderel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.firebase.firestore.FirestoreServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import app.video.VideoAdapter;
import apps.healthcare.belderel.R;
import model.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class VideosActivityTest {

    @Before
    public void emptyServer() {
        // The server is static, so without this the documents seeded by one test would appear in
        // the next.
        FirestoreServer.clear();
    }

    /** Seeds videos 1..count, stored in reverse so that only the query puts them in key order. */
    private static void seed(int count) {
        // Keys are zero-padded (v01..v25) so that string order matches numeric order; unpadded,
        // v10 would sort before v2.
        for (int i = count; i >= 1; i--)
            FirestoreServer.put(String.format("videos/v%02d", i),
                    Map.of("videoTitle", "Video " + i, "videoCredit", "Credit " + i, "videoUrl", "https://example.com/" + i + ".mp4"));
    }

    private static ActivityController<VideosActivity> open() {
        ActivityController<VideosActivity> controller = Robolectric.buildActivity(VideosActivity.class).setup();
        // Runs whatever the first load posted to the main thread, so the first page is in the
        // adapter before any assertion.
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(VideosActivity activity, int position) {
        return ((VideoItem) activity.videos.get(position)).videoTitle;
    }

    @Test
    public void pagesVideosInAsTheUserScrolls() {
        seed(25);
        VideosActivity activity = open().get();

        // The first page holds 20 of the 25 seeded videos.
        assertEquals(20, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        VideoAdapter.VideoHolder shown = activity.adapter.lastAttachedHolder;
        assertEquals("Video 1", shown.titleView.getText().toString());
        assertEquals("Credit 1", shown.creditView.getText().toString());
        // Right after setup, the holder attached last shows position 0, and its player is set to
        // play.
        assertTrue(shown.player.playWhenReady);

        // Position 17 is not yet second-to-last, so the list must stay at 20.
        activity.viewPager.setCurrentItem(17);
        idle();
        assertEquals(20, activity.videos.size());
        // The second-to-last item asks for the next page, which starts after the last document.
        activity.viewPager.setCurrentItem(18);
        idle();
        assertEquals(25, activity.adapter.getItemCount());
        assertEquals("Video 20", title(activity, 19));
        assertEquals("Video 21", title(activity, 20));
        assertEquals("Video 25", title(activity, 24));
        // The holder attached last is now the one for position 18, which shows Video 19.
        assertEquals("Video 19", activity.adapter.lastAttachedHolder.titleView.getText().toString());

        // The short page was the last: nothing more is asked for.
        FirestoreServer.failNextListen("should not be asked");
        // Position 23 is second-to-last of 25, the spot that would ask for a page if paging were
        // still open.
        activity.viewPager.setCurrentItem(23);
        idle();
        assertEquals(25, activity.videos.size());
        assertTrue(activity.isLastPage);
        assertFalse(activity.loading);
    }

    @Test
    public void anEmptyNextPageEndsPagingAndKeepsTheList() {
        // Exactly 20 documents fill the first page, so paging stays open until the query at
        // position 18 comes back empty, which closes it without touching the list.
        seed(20);
        VideosActivity activity = open().get();
        assertFalse(activity.isLastPage);

        activity.viewPager.setCurrentItem(18);
        idle();
        assertEquals(20, activity.videos.size());
        assertEquals("Video 1", title(activity, 0));
        assertTrue(activity.isLastPage);
        assertFalse(activity.loading);
    }

    @Test
    public void aFailedLoadEndsPagingAndHidesTheProgress() {
        seed(25);
        // The failure is queued for the first listen, which is the one that setup starts.
        FirestoreServer.failNextListen("unavailable");
        VideosActivity activity = open().get();

        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        // No items reach the adapter, and isLastPage is set, which marks paging as finished for
        // this activity.
        assertEquals(0, activity.adapter.getItemCount());
        assertTrue(activity.isLastPage);
        assertFalse(activity.loading);
    }

    @Test
    public void playerFollowsTheScreenAndBackShowsTheAd() {
        seed(3);
        ActivityController<VideosActivity> controller = open();
        VideosActivity activity = controller.get();
        player.SimpleExoPlayer player = activity.adapter.lastAttachedHolder.player;

        controller.pause();
        assertFalse(player.playWhenReady);
        controller.resume();
        assertTrue(player.playWhenReady);
        controller.pause().stop();
        assertEquals(1, player.playbackInfo.playbackState);

        controller.start().resume();
        activity.onBackPressed();
        // Pressing back shows the interstitial in this activity and finishes it.
        assertSame(activity, activity.mInterstitialAd.shownIn);
        assertTrue(activity.isFinishing());
    }
}
