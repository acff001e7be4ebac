/*
 * Stand-in for ExoPlayer's shrunk DRM session event listener: told when keys are loaded.
 */
package x4;

public interface h_2 {

    interface a_2 {
        void b();
    }
}
