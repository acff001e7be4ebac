/*
 * Stand-in for Firestore's Executors: b runs directly.
 */
package dc;

public final class h_2 {
    public static final g_2 b = new g_2();
}
