/*
 * Stand-in for FirebaseApp: the default app, whose only component is Firestore's.
 */
package pa;

import com.google.firebase.firestore.d_2;

public final class f_2 {
    private static f_2 defaultApp;

    private final d_2 firestoreComponent = new d_2(this);

    /** The default app. */
    public static synchronized f_2 c() {
        if (defaultApp == null) defaultApp = new f_2();
        return defaultApp;
    }

    /** The app's component of that type, or null. */
    public <T> T b(Class<T> type) {
        return type == d_2.class ? type.cast(firestoreComponent) : null;
    }
}
