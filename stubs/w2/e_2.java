/*
 * Stand-in for Crashlytics' shrunk breadcrumb receiver: the handlers registered with it.
 */
package w2;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    public final List<db.a_2> handlers = new ArrayList<>();

    public void v(db.a_2 handler) {
        handlers.add(handler);
    }
}
