/*
 * Stand-in for FirebaseApp: the default app, whose only component is Firestore's.
 */
package com.google.firebase;

import com.google.firebase.firestore.FirestoreMultiDbComponent;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final FirestoreMultiDbComponent firestoreComponent = new FirestoreMultiDbComponent(this);

    /** The default app. */
    public static synchronized FirebaseApp getInstance() {
        // Made on first use, whereas Firebase's getInstance throws when the default app was never
        // initialized.
        if (defaultApp == null) defaultApp = new FirebaseApp();
        return defaultApp;
    }

    /** The app's component of that type, or null. */
    public <T> T get(Class<T> type) {
        return type == FirestoreMultiDbComponent.class ? type.cast(firestoreComponent) : null;
    }
}
