/*
 * Stand-in for ExoPlayer's shrunk playback info: f is the playback error, or null.
 */
package t4;

public final class p1_2 {
    public final Exception f;

    public p1_2(Exception f) {
        this.f = f;
    }
}
