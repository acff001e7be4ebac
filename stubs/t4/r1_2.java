/*
 * Stand-in for ExoPlayer's shrunk Player: its listener, told of errors and metadata.
 */
package t4;

public interface r1_2 {

    interface c_2 {
        void d(Exception error);

        void E(l5.a_2 metadata);
    }
}
