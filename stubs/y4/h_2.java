/*
 * Stand-in for ExoPlayer's shrunk Extractor type.
 */
package y4;

public interface h_2 {
}
