/*
 * Stand-in for ExoPlayer's shrunk thumb rating (rating type 3): unrated, or rated up or down.
 */
package t4;

public final class c2_2 extends u1_2 {
    /** Bundle keys: whether it is rated, and whether the thumb is up. */
    public static final String w = "1";
    public static final String x = "2";

    public final boolean rated;
    public final boolean thumbsUp;

    public c2_2() {
        rated = false;
        thumbsUp = false;
    }

    public c2_2(boolean thumbsUp) {
        rated = true;
        this.thumbsUp = thumbsUp;
    }
}
