/*
 * Stand-in for ExoPlayer's shrunk timed metadata, which listeners receive.
 */
package l5;

public final class a_2 {
}
