/*
 * Stand-in for the transport runtime's shrunk synchronization guard: its critical section type.
 */
package q4;

public interface b_2 {

    /** Work run inside the guard. */
    interface a_2 {
        Object a();
    }
}
