/*
 * Stand-in for the transport runtime's shrunk client metrics: the reason a log event was dropped.
 */
package l4;

public final class c_2 {

    public enum a_2 {
        MESSAGE_TOO_OLD
    }
}
