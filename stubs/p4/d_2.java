/*
 * Stand-in for the transport runtime's shrunk event store: g() reads what it has recorded.
 */
package p4;

public interface d_2 {

    Object g();
}
