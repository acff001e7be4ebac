/*
 * Drives the messaging service with raw message intents and reads back the notification it posts,
 * if any. Each case checks the title, the text and where a tap leads. The rating and promotion
 * actions lead to a store page, no action leads to the home activity, and an unknown action or the
 * push setting off posts nothing.
 */
package apps.healthcare.belderel;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import apps.healthcare.belderel.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppFirebaseMessagingServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Delivers a message as its host does; gives "title|text|what a tap opens" of what is posted, or null. */
    private String deliver(String... extras) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Cancelling first means the count below sees only this delivery's notification.
        manager.cancelAll();
        var intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Extras come as key, value pairs, so the count must be even or the loop throws.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        Robolectric.buildService(AppFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        if (shadowOf(manager).size() == 0) return null;
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // A posted notification must use a channel that already exists.
        assertNotNull(manager.getNotificationChannel(posted.getChannelId()));
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        return posted.extras.getString(Notification.EXTRA_TITLE) + "|" + posted.extras.getString(Notification.EXTRA_TEXT)
                + "|" + (tap.getData() != null ? tap.getDataString() : tap.getComponent().getClassName());
    }

    @Test
    public void ratingNotificationOpensStorePage() {
        // The gcm.notification keys supply the title, body and action, and the rating action opens
        // the app's own store page.
        assertEquals("Like it?|Rate us|market://details?id=apps.healthcare.belderel", deliver("gcm.n.e", "1",
                "gcm.notification.title", "Like it?", "gcm.notification.body", "Rate us",
                "gcm.notification.click_action", "apps.healthcare.belderel.RATING"));
    }

    @Test
    public void dataMessageOpensItsPackAndNoActionOpensHome() {
        // Without gcm.n.e, the plain title and body extras are used, and the pack extra picks the
        // store page.
        assertEquals("New|Try it|market://details?id=com.example.other", deliver("title", "New", "body", "Try it",
                "click_action", "apps.healthcare.belderel.PROMOTION", "pack", "com.example.other"));
        // With both present, the notification title Hi wins over the data title. The missing body
        // shows as null, and having no action opens MainActivity.
        assertEquals("Hi|null|" + MainActivity.class.getName(),
                deliver("gcm.n.e", "1", "gcm.notification.title", "Hi", "title", "data"));
    }

    @Test
    public void unknownActionOrPushOffPostsNothing() {
        // An action the service does not recognise posts nothing.
        assertNull(deliver("title", "t", "click_action", "other"));
        // push false in the default preferences file turns posting off; commit writes it before
        // the next delivery.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("push", false).commit();
        assertNull(deliver("title", "t"));
    }
}
