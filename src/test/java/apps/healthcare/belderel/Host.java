/*
 * Prepares the player service for Robolectric tests: every sound file reports a fixed length, the
 * service is created through its lifecycle, and its binder is registered so any bindService call
 * for that component receives it. Call it before starting an activity that binds the service.
 */
package apps.healthcare.belderel;

import android.app.Application;
import android.content.ComponentName;

import apps.healthcare.belderel.services.MediaPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/** The host's part that Robolectric leaves to its caller. */
public final class Host {

    /**
     * Tells the media player what each sound file holds, and creates the player service as
     * Android would, handing its binder to whoever binds it.
     */
    public static MediaPlayerService bindPlayerService() {
        // Every source reports 60,000 ms of sound with no preparation delay, so prepare and play
        // succeed on any raw file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Application app = RuntimeEnvironment.getApplication();
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlayerService.class), service.binder);
        return service;
    }
}
