/*
 * Plays the app's noise sounds through SoundPlayers as a bound service and keeps a media
 * notification for them. playSound toggles one sound at a time and stopAll clears them all;
 * playingSounds mirrors what is on and decides whether updateNotification posts the notification
 * in the foreground. state records whether playback came from a favorite group or the playground
 * and picks the screen the notification opens. Pause and resume come from callers, from
 * notification buttons delivered to onStartCommand and from phone state broadcasts, and a one
 * second Handler task counts an optional auto off time down to stopAll.
 */
package apps.healthcare.belderel.services;

import aa.s0_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import apps.healthcare.belderel.R;
import apps.healthcare.belderel.activities.PlayGroundActivity;
import apps.healthcare.belderel.activities.PreComposedActivity;

import java.util.ArrayList;

import model.NoiseItem;

import player.SoundPlayers;

import prefs.PrefUtils;

public class MediaPlayerService extends Service {
    static final int STATE_IDLE = 1;
    public static final int STATE_PLAYING_PRE_COMPOSED = 2;
    public static final int STATE_PLAYING_COMPOSED = 3;
    /**
     * Returned from onBind; its getService hands bound clients this instance directly.
     */
    public final LocalBinder binder = new LocalBinder();
    public NotificationManagerCompat notificationHelper;
    /**
     * When set, each use here casts it to PlayGroundActivity to refresh that screen.
     */
    public UiCallback uiCallback;
    public SoundPlayers soundPlayers;
    /**
     * Sounds currently toggled on, created in onCreate; its emptiness decides whether the
     * notification is shown and whether pause or resume does anything.
     */
    public ArrayList<NoiseItem> playingSounds;
    public Handler handler;
    public boolean paused;
    /** True while playback is paused by a phone call rather than by the user. */
    public boolean pausedByCall;
    /**
     * Id of the favorite group started as a whole, or null; playSound, the timer and the stop
     * action clear it.
     */
    public String currentGroupId = null;
    /**
     * 1 for idle, 2 for playing pre composed compositions and 3 for composed
     */
    public int state = STATE_IDLE;
    /**
     * 1 while the playing notification is up, 0 otherwise; updateNotification compares it with the
     * current state.
     */
    public int notificationState = 0;
    /**
     * True between startForeground and stopForeground; the timer and setAutoOffTimer refresh the
     * notification only while it is set.
     */
    public boolean foreground;

    /**
     * Toggles one sound. Result 1 means it was added and playback is composed; 2 means it was
     * removed, and the state goes idle once nothing plays. Any exception returns 0 and leaves the
     * list unchanged.
     */
    public final int playSound(NoiseItem item) {
        // A sound toggled on its own ends any favorite group; in the pre composed state the
        // group's sounds are stopped first.
        currentGroupId = null;
        if (state == STATE_PLAYING_PRE_COMPOSED)
            stopAll();
        // The saved volume, default 50, is passed as a fraction of 100, e.g. 50 becomes 0.5.
        item.volume = PrefUtils.getInt(this, "volume_" + item.soundResId, 50);
        try {
            int result = soundPlayers.toggleSound(item.soundResId, item.volume / 100f);
            if (result == 1) {
                NoiseItem.addToList(playingSounds, item);
                // Set before the notification is built, so its tap target is the playground.
                state = STATE_PLAYING_COMPOSED;
                // Only the first sound added posts the notification; later ones leave it as it is.
                if (playingSounds.size() == 1)
                    updateNotification();
                // Adding a sound while paused resumes every player and updates the play button.
                if (paused)
                    resumePlayback(true);
            } else if (result == 2) {
                NoiseItem.removeFromToList(playingSounds, item);
                if (playingSounds.isEmpty()) {
                    // With the last sound removed the notification is dropped and the state
                    // returns to idle.
                    stopForeground(true);
                    foreground = false;
                    state = STATE_IDLE;
                }
            }
            Log.e("TAG", "played sound Successfully");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "Error in playing favorited sounds : " + e.toString());
        }
        return 0;
    }

    public final int getPlayingCount() {
        return playingSounds.size();
    }

    public final boolean hasPlayingSounds() {
        return !playingSounds.isEmpty();
    }

    public Runnable timerTask;
    /**
     * Seconds left on the auto off timer; 0 or less means no timer, which the notification shows
     * as never auto off.
     */
    public int remainingTime;

    {
        // Counts the auto off timer down once a second and stops all sounds at zero
        timerTask = new Runnable() {
            @Override
            public void run() {
                // Each tick runs one second after the previous one, e.g. a remainingTime of 3
                // becomes 2, 1 and then 0, and the third tick stops all sounds instead of posting
                // again.
                remainingTime--;
                if (uiCallback != null) {
                    PlayGroundActivity activity = (PlayGroundActivity) uiCallback;
                    if (remainingTime == 0) {
                        activity.timerText.setVisibility(View.GONE);
                        activity.timerIcon.setVisibility(View.VISIBLE);
                    } else {
                        activity.timerText.setVisibility(View.VISIBLE);
                        activity.timerText.setText(s0_2.N(remainingTime));
                        activity.timerIcon.setVisibility(View.INVISIBLE);
                    }
                }
                if (remainingTime == 0) {
                    try {
                        handler.removeCallbacks(timerTask);
                    } catch (Exception ignored) {
                    }
                    stopAll();
                    currentGroupId = null;
                } else
                    handler.postDelayed(timerTask, 1000);
                // Keeps the remaining time in the notification current on each tick.
                if (foreground)
                    updateNotification();

            }
        };
    }

    /**
     * Sets paused even when nothing plays, and returns whether any players were paused;
     * updateButton also switches the screen's button to the play icon.
     */
    public final boolean pausePlayback(boolean updateButton) {
        paused = true;
        if (playingSounds.isEmpty()) {
            return false;
        } else {
            for (MediaPlayer player : soundPlayers.players.values()) {
                player.pause();
            }
            updateNotification();
            if (updateButton)
                if (uiCallback != null)
                    ((PlayGroundActivity) uiCallback).playButton.setImageResource(R.drawable.baseline_play_arrow_24);
            return true;
        }
    }

    /**
     * Clears paused even when nothing plays, and returns whether players were restarted;
     * updateButton switches the screen's button to the pause icon.
     */
    public final boolean resumePlayback(boolean updateButton) {
        paused = false;
        if (playingSounds.isEmpty()) {
            return false;
        } else {
            for (MediaPlayer player : soundPlayers.players.values()) {
                // Each player restarts from the position it held when paused.
                int position = player.getCurrentPosition();
                player.start();
                player.seekTo(position);
            }
            updateNotification();
            if (updateButton)
                if (uiCallback != null)
                    ((PlayGroundActivity) uiCallback).playButton.setImageResource(R.drawable.baseline_pause_24);
            return true;
        }
    }

    /**
     * Replaces any running countdown with autoOffTime seconds; zero or less cancels it and, in the
     * foreground, only refreshes the notification to show the never auto off text.
     */
    public final void setAutoOffTimer(int autoOffTime) {
        remainingTime = autoOffTime;
        try {
            handler.removeCallbacks(timerTask);
        } catch (Exception ignored) {
        }
        if (autoOffTime > 0)
            handler.postDelayed(timerTask, 1000);
        else if (foreground)
            updateNotification();
    }

    /**
     * Stops and releases every player, empties the map and the list, cancels the notification
     * under the same id updateNotification uses, leaves the foreground and broadcasts stop_all
     * locally before refreshing the screen. It leaves state and currentGroupId as they are, so
     * callers clear currentGroupId themselves where needed.
     */
    public final void stopAll() {
        for (MediaPlayer player : soundPlayers.players.values()) {
            player.stop();
            player.release();
        }
        soundPlayers.players.clear();
        notificationHelper.mNotificationManager.cancel(null, hashCode());
        notificationState = 0;
        playingSounds.clear();
        stopForeground(true);
        foreground = false;
        Intent intent = new Intent("stop_all");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        if (uiCallback != null)
            ((PlayGroundActivity) uiCallback).updateUi();
    }

    public BroadcastReceiver phoneStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String state = extras.getString(TelephonyManager.EXTRA_STATE);
                // A broadcast without a call state is ignored. Idle resumes playback that the call
                // paused; ringing or an active call pauses it.
                if (state == null) return;
                if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    if (pausedByCall)
                        resumePlayback(true);
                    pausedByCall = false;
                } else {
                    // pausedByCall is set only when playback was running, so the end of a call
                    // never resumes sounds the user had paused.
                    if (!paused)
                        pausedByCall = true;
                    pausePlayback(true);
                }
            }
        }
    };

    /**
     * Compares whether sounds are playing now, as 1 or 0, with notificationState and drops a
     * notification that no longer applies. While sounds play it rebuilds and reposts the
     * notification in the foreground, with the play or pause button following paused, the tap
     * target following state and the text following remainingTime.
     */
    public final void updateNotification() {
        int current = hasPlayingSounds() ? 1 : 0; // new notification state
        final int notifyID = hashCode();

        // determine necessary actions to take
        if (notificationState != current) {
            // A change away from 1 means nothing plays now, so the notification is removed along
            // with the foreground status.
            if (notificationState == 1) {
                stopForeground(current == 0);
            } else if (current == 0) {
                notificationHelper.mNotificationManager.cancel(null, notifyID);
            }
        }

        if (current == 1) {
            // prepare data for notification
            int controlResourceId = paused ? R.drawable.ic_play_arrow_white_24dp : R.drawable.ic_pause_white_24dp;
            PendingIntent favoriteGroupsPendingIntent = null;
            // The tap target is the pre composed screen for a favorite group and the playground
            // for composed playback; in any other state it stays null.
            if (state == STATE_PLAYING_PRE_COMPOSED) {
                // FLAG_IMMUTABLE exists from API 23 on, so older versions fall back to
                // FLAG_UPDATE_CURRENT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent favoriteGroupsIntent = new Intent(this, PreComposedActivity.class);
                    favoriteGroupsPendingIntent = PendingIntent.getActivity(this, 1, favoriteGroupsIntent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    Intent favoriteGroupsIntent = new Intent(this, PreComposedActivity.class);
                    favoriteGroupsPendingIntent = PendingIntent.getActivity(this, 1, favoriteGroupsIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
            }
            PendingIntent playGroundInetnt = favoriteGroupsPendingIntent;
            if (state == STATE_PLAYING_COMPOSED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent playGroundIntent = new Intent(this, PlayGroundActivity.class);
                    playGroundInetnt = PendingIntent.getActivity(this, 1, playGroundIntent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    Intent playGroundIntent = new Intent(this, PlayGroundActivity.class);
                    playGroundInetnt = PendingIntent.getActivity(this, 1, playGroundIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
            }

            // show notification
            Bitmap artwork = BitmapFactory.decodeResource(getResources(), R.drawable.notification_large);
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(this, getString(R.string.CHANNEL_ID));
            builder.mNotification.icon = R.mipmap.ic_launcher;
            builder.setLargeIcon(artwork);

            builder.mContentIntent = playGroundInetnt;

            builder.setContentTitle(getString(R.string.app_name));
            builder.setContentText("Playing " + (remainingTime > 0 ? s0_2.N(remainingTime) : "(Never auto off)"));
            // Add media control buttons that invoke intents in your media service
            builder.addAction(controlResourceId, "", createActionIntent(paused ? "action_play" : "action_pause"));  // #0
            builder.addAction(R.drawable.ic_stop_white_24dp, "", createActionIntent("action_stop"));  // #1

            builder.mShowWhen = false;
            builder.mVisibility = 1;

            // Take advantage of MediaStyle features
            androidx.media.app.NotificationCompat.MediaStyle style = new androidx.media.app.NotificationCompat.MediaStyle();
            // Both actions, play or pause at index 0 and stop at index 1, stay visible in the
            // compact view.
            style.mActionsToShowInCompact = new int[]{0, 1};
            builder.setStyle(style);
            if (artwork != null) {
                builder.mColor = ContextCompat.getColor(getApplicationContext(), R.color.colorAccent);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.mColorized = true;
                builder.mColorizedSet = true;
            }
            // Set before posting so the timer and setAutoOffTimer keep refreshing this
            // notification.
            foreground = true;
            startForeground(notifyID, builder.build());
        }

        // update state
        notificationState = current;
    }

    /**
     * Wraps a named action aimed at this service, so a notification button tap arrives in
     * onStartCommand; request code 0 is shared, and the intents differ only by action.
     */
    public final PendingIntent createActionIntent(String intentName) {
        ComponentName componentName = new ComponentName(this, MediaPlayerService.class);
        Intent intent = new Intent(intentName);
        intent.setComponent(componentName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        else return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Creates the list, handler, notification helper, channel and players that the other methods
     * use, and registers the phone state receiver that onDestroy unregisters.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        // Register for broadcasts on phone state change
        IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        registerReceiver(phoneStateReceiver, filter);

        playingSounds = new ArrayList();

        handler = new Handler();
        notificationHelper = new NotificationManagerCompat(this);
        // The channel, required from Android 8 on, uses low importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(getString(R.string.CHANNEL_ID), getString(R.string.CHANNEL_NAME), NotificationManager.IMPORTANCE_LOW)
            );
        soundPlayers = new SoundPlayers(this);
    }

    /**
     * Handles the notification buttons; action names are matched ignoring case, and stop also
     * clears the favorite group.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase("action_play"))
                resumePlayback(true);
            else if (action.equalsIgnoreCase("action_pause"))
                pausePlayback(true);
            else if (action.equalsIgnoreCase("action_stop")) {
                stopAll();
                currentGroupId = null;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public final class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    public interface UiCallback {

    }

    @Override
    public final void onDestroy() {
        unregisterReceiver(phoneStateReceiver);
        // Removes any pending timer tick so it cannot run after the service is gone.
        handler.removeCallbacks(timerTask);
        for (MediaPlayer player : soundPlayers.players.values())
            player.release();
        super.onDestroy();
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
