/*
 * Stand-in for Crashlytics' shrunk analytics deferred proxy: breadcrumb handlers queued until
 * analytics is available, then its breadcrumb source and event logger.
 */
package ab;

import java.util.ArrayList;

public final class a_2 {
    public final ArrayList<db.a_2> c = new ArrayList<>();
    public w2.e_2 b;
    public cb.c_2 a;
}
