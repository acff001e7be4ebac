/*
 * Stand-in for Firebase Cloud Messaging's entry point: only whether auto-init is enabled, which
 * the topics sync consults. There is no messaging server here.
 */
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    public final AutoInit g;

    public FirebaseMessaging(boolean autoInitEnabled) {
        this.g = new AutoInit(autoInitEnabled);
    }

    public static final class AutoInit {
        public boolean enabled;

        AutoInit(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean b() {
            return enabled;
        }
    }
}
