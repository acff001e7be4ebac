/*
 * Stand-in for ExoPlayer's default load error handling policy; nothing is loaded, so it has no
 * rules to give.
 */
package upstream;

public final class LoadErrorPolicy {
}
