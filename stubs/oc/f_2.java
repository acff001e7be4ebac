/*
 * Stand-in for Firebase's shrunk library version component: extracts a version from a context.
 */
package oc;

public final class f_2 {

    public interface a_2 {
        String f(Object context);
    }
}
