/*
 * Stand-in for ExoPlayer's shrunk event dispatcher: the event run on each listener.
 */
package q5;

public final class g_2 {

    public interface a_2 {
        void b(Object listener);
    }
}
