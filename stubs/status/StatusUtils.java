/*
 * Stand-in for the asset-pack library's shrunk status helper.
 */
package status;

public final class StatusUtils {

    public static boolean isSame(int status, int other) {
        return status == other;
    }
}
