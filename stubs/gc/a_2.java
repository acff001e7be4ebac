/*
 * Stand-in for Firebase's shrunk Deferred: the handler run once the dependency is available.
 */
package gc;

public interface a_2 {

    interface a_3 {
        void b(b_2 provider);
    }
}
