/*
 * Stand-in for ExoPlayer's IllegalSeekPositionException.
 */
package player;

public final class IllegalSeekPositionException extends IllegalStateException {
}
