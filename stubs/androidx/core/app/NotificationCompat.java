/*
 * Stand-in for AndroidX NotificationCompat: a builder that collects a notification's parts and
 * builds a real android.app.Notification through the platform's Notification.Builder.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class NotificationCompat {

    /** A look applied to the platform builder at build(). */
    public abstract static class Style {
        /**
         * Takes the platform builder here; AndroidX's Style.apply takes a
         * NotificationBuilderWithBuilderAccessor and has an empty default body.
         */
        public abstract void apply(Notification.Builder builder);
    }

    public static class Builder {
        private final Context context;
        private final String channelId;
        private final List<Notification.Action> actions = new ArrayList<>();
        private CharSequence contentTitle;
        private CharSequence contentText;
        private Bitmap largeIcon;
        private Style style;
        private boolean autoCancel;
        private int lightArgb, lightOnMs, lightOffMs;
        private Uri sound;
        /** Holds the small icon and vibration pattern that build() copies. */
        public Notification mNotification = new Notification();
        public PendingIntent mContentIntent;
        public int mColor = Notification.COLOR_DEFAULT;
        public boolean mShowWhen = true;
        public int mVisibility = Notification.VISIBILITY_PRIVATE;
        public boolean mColorized;
        public boolean mColorizedSet;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public Builder setContentTitle(CharSequence title) {
            contentTitle = title;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = text;
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            largeIcon = icon;
            return this;
        }

        public Builder addAction(int icon, CharSequence title, PendingIntent intent) {
            actions.add(new Notification.Action.Builder(
                    Icon.createWithResource(context, icon), title, intent).build());
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setLights(int argb, int onMs, int offMs) {
            lightArgb = argb;
            lightOnMs = onMs;
            lightOffMs = offMs;
            return this;
        }

        public Builder setSound(Uri sound) {
            this.sound = sound;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            // Only the icon and the vibration pattern are read from mNotification here; AndroidX
            // also carries its when, its flags such as ongoing, its ticker and its delete intent
            // into the platform builder.
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(mNotification.icon)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setLargeIcon(largeIcon)
                    .setContentIntent(mContentIntent)
                    .setColor(mColor)
                    .setShowWhen(mShowWhen)
                    .setVisibility(mVisibility)
                    .setAutoCancel(autoCancel)
                    .setVibrate(mNotification.vibrate)
                    .setActions(actions.toArray(new Notification.Action[0]));
            if (mColorizedSet)
                builder.setColorized(mColorized);
            if (lightOnMs != 0 || lightOffMs != 0)
                builder.setLights(lightArgb, lightOnMs, lightOffMs);
            if (sound != null)
                builder.setSound(sound);
            if (style != null)
                style.apply(builder);
            return builder.build();
        }
    }
}
