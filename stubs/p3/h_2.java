// Stand-in for Glide's CenterCrop transformation (nothing is decoded: it only names the choice).
package p3;

public final class h_2 {
}
