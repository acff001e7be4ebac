/*
 * Stand-in for ExoPlayer's shrunk Rating base: the bundle key of the rating type.
 */
package t4;

public abstract class u1_2 implements h_2 {
    public static final String s = "0";
}
