// Stand-in for Glide's FitCenter transformation (nothing is decoded: it only names the choice).
package p3;

public final class p_2 {
}
