/*
 * Stand-in for ExoPlayer's shrunk ID3 frame predicate: whether a frame of the given ids is decoded.
 */
package l6;

public interface d_2 {

    boolean c(int majorVersion, int id0, int id1, int id2, int id3);
}
