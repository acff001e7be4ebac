// Stand-in for Glide's CenterInside transformation (nothing is decoded: it only names the choice).
package p3;

public final class i_2 {
}
