/*
 * Stand-in for ExoPlayer's ShuffleOrder: the play order of a number of items (shuffle mode is
 * never turned on, so it is their own order).
 */
package source;

public final class ShuffleOrder {
    public final int length;

    public ShuffleOrder(int length) {
        this.length = length;
    }

    public ShuffleOrder cloneWithLength(int length) {
        return new ShuffleOrder(length);
    }

    public int getFirstIndex() {
        return length > 0 ? 0 : -1;
    }
}
