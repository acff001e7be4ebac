/*
 * Stand-in for the one ExoPlayer extractor that the factory here hands out.
 */
package i5;

public final class c_2 implements y4.h_2 {
}
