/*
 * Stand-in for ExoPlayer's shrunk listener set: the event run on each listener.
 */
package l6;

public final class n_2 {

    public interface a_2 {
        void c(Object listener);
    }
}
