/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. Each message first
 * fills the shared title, body and click-action fields. They come from the data map when the
 * message has no notification payload, and from the notification payload otherwise. If the "push"
 * preference allows it, a notification is built and the channel is ensured on Android O and later.
 * The click action then picks what a tap opens, and an unknown action drops the message. The
 * preferences field is set in onCreate, which the system runs before any message is delivered to
 * onMessageReceived.
 */
package apps.healthcare.belderel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import apps.healthcare.belderel.activities.MainActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * This class is responsible for receiving, handling and posting the notifications
 */
public class AppFirebaseMessagingService extends FirebaseMessagingService {

	/**
	 * These fields are overwritten by every message, so between calls they hold the values of the
	 * last message received.
	 */
	public String title,body,clickAction;
	public NotificationManager notificationManager;
	public NotificationCompat.Builder builder;
	public SharedPreferences preferences;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onCreate() {
		super.onCreate();
		// Opens the app's default shared preferences file in private mode; onMessageReceived reads
		// the "push" flag from it.
		preferences = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this),Context.MODE_PRIVATE);
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public final void onMessageReceived(@NonNull RemoteMessage message) {
		// If message is a data message
		if (message.getNotification() == null){
			// getOrDefault with null returns null for a missing key. A data message without
			// "click_action" therefore reaches the null branch below and opens MainActivity.
			title = message.getData().getOrDefault("title",null);
			body = message.getData().getOrDefault("body",null);
			clickAction = message.getData().getOrDefault("click_action",null);
		}
		else {
			title = message.getNotification().title;
			body = message.getNotification().body;
			clickAction= message.getNotification().clickAction;
		}

		// The flag defaults to true, so notifications are posted until a false value has been
		// stored under "push".
		if (preferences.getBoolean("push", true)){

			var builder = new NotificationCompat.Builder(this, getString(R.string.CHANNEL_ID));
			builder.mNotification.icon = R.drawable.ic_foregorund;
			builder.mColor = getResources().getColor(R.color.colorPrimary);
			builder.setContentTitle(title);
			builder.setContentText(body);
			// In a vibrate pattern the first entry is a delay. {1000, 1000} waits one second, then
			// vibrates for one second. On O and later the channel's settings govern vibration,
			// lights and sound instead of these builder values.
			builder.mNotification.vibrate = new long[] {1000, 1000};
			builder.setLights(Color.RED, 3000,3000);
			builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
			builder.setAutoCancel(true);

			// The local builder is stored in the field, and the content intent and build at the
			// end go through this field.
			this.builder = builder;

			notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// Creating a channel whose ID already exists does not reset the user's settings
				// for it, so running this on every message is harmless.
				var channel = new NotificationChannel(
						getString(R.string.CHANNEL_ID), getString(R.string.CHANNEL_NAME),
						NotificationManager.IMPORTANCE_HIGH);
				channel.enableLights(true);
				channel.setLightColor(Color.RED);
				channel.setShowBadge(true);
				channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
				notificationManager.createNotificationChannel(channel);
			}

			PendingIntent pendingIntent;
			if (clickAction != null) {
				switch (clickAction) {
					case "apps.healthcare.belderel.RATING":
						var intent = new Intent(Intent.ACTION_VIEW);
						// A market: URI opens the store app's page for this app's own package.
						intent.setData(Uri.parse("market://details?id=" + getPackageName()));
						// FLAG_IMMUTABLE exists only from API 23 (M), so older versions use
						// FLAG_UPDATE_CURRENT. Every branch uses request code 0.
						pendingIntent = PendingIntent.getActivity(
								this, 0, intent,
								Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE);
						break;
					case "apps.healthcare.belderel.PROMOTION":
						// The target package comes from the "pack" data entry, even when the title
						// and body came from a notification payload.
						var appPackage = message.getData().getOrDefault("pack",null);
						var appPageIntent = new Intent(Intent.ACTION_VIEW);
						appPageIntent.setData(Uri.parse("market://details?id=" + appPackage));
						pendingIntent = PendingIntent.getActivity(
								this,0,appPageIntent,
								Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE);
						break;
					default:
						// An unrecognised click action returns before notify, so no notification
						// is posted for that message.
						return;
				}
			}
			else {
				var activityIntent = new Intent(this,MainActivity.class);
				pendingIntent = PendingIntent.getActivity(
						this, 0, activityIntent,
						Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE);

			}
			this.builder.mContentIntent = pendingIntent;
			// Casting the millisecond clock to int keeps its low 32 bits. Messages arriving in
			// different milliseconds get different IDs, so a new notification does not replace an
			// earlier one.
			int id = (int) System.currentTimeMillis();
			notificationManager.notify(id,this.builder.build());
		}
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public final void onDeletedMessages() {

	}

}
