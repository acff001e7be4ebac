/*
 * Stand-in for ExoPlayer's shrunk video frame release helper: the display's frame period and the
 * vsync offset taken from it, both in nanoseconds, and its display listener type.
 */
package m6;

import android.view.Display;

public final class l_2 {
    public long k;
    public long l;

    /** The display helper. */
    public static final class b_2 {

        /** Told the default display when it changes. */
        public interface a_2 {
            void b(Display display);
        }
    }
}
