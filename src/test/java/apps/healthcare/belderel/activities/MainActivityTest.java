/*
 * Tests the home screen under Robolectric with the player service bound and notification
 * permission granted by default. Each test launches a fresh activity through start(), which runs
 * create through resume, and checks the cards, the banner, the equalizers, the permission request,
 * the back-press rating dialog and the update flow. The update manager keeps its state across
 * launches within one test, which lets later launches see an earlier download. Dialog clicks go
 * through click(), which idles the main looper so that posted handlers run before the assertions.
 */
package apps.healthcare.belderel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.orm.SugarContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import apps.healthcare.belderel.Host;
import apps.healthcare.belderel.AppApplication;
import apps.healthcare.belderel.R;
import apps.healthcare.belderel.services.MediaPlayerService;
import model.NoiseItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    Application app;
    MediaPlayerService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Host set-up: a fresh Play update service, the player service bound as Android binds it,
        // and what the sound files hold.
        z9.d_2.s_3 = null;
        // Granted here so that only the test that denies it expects a request.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Built before any activity starts, so the activity's bind returns this service's binder.
        service = Host.bindPlayerService();
    }

    MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String textOf(View card) {
        // Each card's title is its first child; the casts fail if the card layout changes that.
        return ((TextView) ((android.view.ViewGroup) card).getChildAt(0)).getText().toString();
    }

    @Test
    public void startShowsHomeAsksNotificationsAndShowsWhatPlays() {
        // Denying overrides the grant from set-up, so this launch must ask.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A sound already plays before launch, so the equalizer must come from the bound service's
        // state rather than from a tap.
        service.playSound(new NoiseItem("Light rain", R.drawable.icon_rain_light, R.raw.air_light_wind));
        MainActivity activity = start();

        assertTrue(app instanceof AppApplication);
        assertNotNull(SugarContext.getSugarContext());
        assertNotNull(activity.getActionBar());
        assertEquals("Pre-composed", textOf(activity.preComposedCard));
        assertEquals("Playground", textOf(activity.playGroundCard));
        assertEquals("Visualize", textOf(activity.visualizeCard));
        assertEquals("Breathe", textOf(activity.breatheCard));
        AdView banner = (AdView) activity.adContainer.getChildAt(0);
        assertEquals(app.getString(R.string.ADMOB_BANNER), banner.adUnitId);
        assertNotNull(banner.request);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // A composed (playground) mix plays: only its equalizer shows.
        assertTrue(activity.serviceBound);
        assertEquals(View.VISIBLE, activity.playGroundEqualizer.getVisibility());
        assertEquals(View.GONE, activity.preComposedEqualizer.getVisibility());
    }

    @Test
    public void equalizersFollowThePlayingModeAndGrantedPermissionIsNotAsked() {
        MainActivity activity = start();

        // The permission is granted in set-up, so no request is made.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(View.GONE, activity.playGroundEqualizer.getVisibility());
        assertEquals(View.GONE, activity.preComposedEqualizer.getVisibility());

        // A playlist plays as the pre-composed screen leaves the service.
        service.playSound(new NoiseItem("Light rain", R.drawable.icon_rain_light, R.raw.air_light_wind));
        // Setting the mode directly marks the same sound as pre-composed playback, and the new
        // activity reads that mode when it binds.
        service.state = MediaPlayerService.STATE_PLAYING_PRE_COMPOSED;
        activity = start();
        assertEquals(View.VISIBLE, activity.preComposedEqualizer.getVisibility());
        assertEquals(View.GONE, activity.playGroundEqualizer.getVisibility());
    }

    @Test
    public void cardsAndMenuOpenTheirScreens() {
        MainActivity activity = start();
        View[] cards = {activity.preComposedCard, activity.playGroundCard, activity.visualizeCard,
                activity.breatheCard};
        Class<?>[] screens = {PreComposedActivity.class, PlayGroundActivity.class, VideosActivity.class,
                BreatheActivity.class};
        // Each click records one started intent and getNextStartedActivity consumes it, so the
        // loop pairs every card with its screen in order.
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        android.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Invokes the settings item through the toolbar's menu, as a selection would.
        toolbar.getMenu().performIdentifierAction(R.id.menu_settings, 0);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the handlers posted by the click before the caller checks the dialog or the started
        // intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A first back press shows the rating dialog instead of finishing; the helper checks the title
     * and that the activity stays open.
     */
    AlertDialog backForRating(MainActivity activity) {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Love this App?", shadowOf(dialog).getTitle().toString());
        assertFalse(activity.isFinishing());
        return dialog;
    }

    @Test
    public void backAsksForRatingUntilReviewedThenLeaves() {
        MainActivity activity = start();
        AlertDialog dialog = backForRating(activity);

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Activity checks are off here, so the market link starts without needing a handler.
        assertEquals("market://details?id=apps.healthcare.belderel", store.getDataString());
        assertFalse(dialog.isShowing());
        // Rating stores review as true, which makes the next back press finish at once.
        assertTrue(activity.preferences.getBoolean("review", false));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitFinishesWithoutReview() {
        MainActivity activity = start();
        click(backForRating(activity), DialogInterface.BUTTON_NEGATIVE);

        assertTrue(activity.isFinishing());
        // Exit finishes the activity but leaves the review flag false.
        assertFalse(activity.preferences.getBoolean("review", false));
    }

    @Test
    public void rateNowFallsBackToTheWebPageWithoutAStoreApp() {
        // With activity checks on, a start needs a matching handler; only the http browser filter
        // is registered, so the market intent cannot start and the web page is opened instead.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        MainActivity activity = start();

        click(backForRating(activity), DialogInterface.BUTTON_POSITIVE);

        assertEquals("http://play.google.com/store/apps/details?id=apps.healthcare.belderel",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.preferences.getBoolean("review", false));
    }

    static Button restartButton(MainActivity activity) {
        // Null while no snackbar with an action is shown, which the tests use to assert that the
        // bar is absent.
        return activity.findViewById(R.id.snackbar_action);
    }

    @Test
    public void availableUpdateStartsTheFlowAndDownloadedOneRestartsFromTheBar() {
        MainActivity first = start();
        AppUpdateManager updates = first.updateManager;
        // No update: no flow, no bar.
        assertNull(updates.startedFlow);
        assertNull(shadowOf(first).getLastIntentSenderRequest());
        assertNull(restartButton(first));

        // The argument selects the update type on offer; with 0 the next launch starts the flow,
        // while the later test with 1 shows the other value is not started.
        updates.setUpdateAvailable(0);
        // The controller is kept so this launch can be destroyed later; the update is found while
        // the activity starts.
        var secondLaunch = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity second = secondLaunch.get();
        assertNotNull(updates.startedFlow);
        assertNotNull(shadowOf(second).getLastIntentSenderRequest());

        // The install-state event shows the bar at once.
        updates.setDownloaded();
        Button restart = restartButton(second);
        assertEquals("RESTART", restart.getText().toString());
        assertEquals(View.VISIBLE, restart.getVisibility());
        TextView message = second.findViewById(R.id.snackbar_text);
        assertEquals("An update has just been downloaded.", message.getText().toString());

        // The app is closed with the download done; the next launch starts the flow again, shows
        // the bar, and RESTART installs the update.
        secondLaunch.pause().stop().destroy();
        MainActivity third = start();
        // Lets the launch's posted update check finish before the bar is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        restartButton(third).performClick();
        assertTrue(updates.completed);
        // After RESTART the bar is dismissed.
        assertNull(restartButton(third));
    }

    @Test
    public void updateOfAnotherTypeIsNotStartedAndDownloadedShowsOnResume() {
        // Only the manager is kept from this launch; it is the same one later launches use.
        AppUpdateManager updates = start().updateManager;
        updates.setUpdateAvailable(1);
        // With type 1 on offer, this launch starts no flow and sends no intent.
        MainActivity immediateOnly = start();
        assertNull(updates.startedFlow);
        assertNull(shadowOf(immediateOnly).getLastIntentSenderRequest());

        updates.setDownloaded();
        // A launch after the download shows the bar on resume even though no flow was ever
        // started.
        MainActivity resumed = start();
        shadowOf(Looper.getMainLooper()).idle();
        restartButton(resumed).performClick();
        assertTrue(updates.completed);
    }
}
