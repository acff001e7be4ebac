/*
 * Stand-in for a shrunk cache slot that holds one value once it is made.
 */
package cache;

public final class Store<T> {
    public T value;
}
