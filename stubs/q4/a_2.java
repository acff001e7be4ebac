/*
 * Stand-in for the transport runtime's shrunk synchronization exception.
 */
package q4;

public final class a_2 extends RuntimeException {

    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
