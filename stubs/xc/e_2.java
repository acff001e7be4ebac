/*
 * Stand-in for a shrunk Firebase listener told when its task succeeds.
 */
package xc;

public interface e_2 {

    void b();
}
