/*
 * Stand-in for the shrunk string helper that the settings screen calls: joins three strings.
 */
package ee;

public final class j_2 {

    public static String b(String first, String second, String third) {
        return first + second + third;
    }
}
