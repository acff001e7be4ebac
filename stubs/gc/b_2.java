/*
 * Stand-in for Firebase's shrunk Provider of a dependency.
 */
package gc;

public interface b_2 {

    Object get();
}
