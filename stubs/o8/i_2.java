/*
 * Stand-in for the Play services Task: the outcome of work that finishes later.
 */
package o8;

public abstract class i_2<T> {

    /** Whether the task finished with a result. */
    public abstract boolean o();

    /** The result; fails while the task has none. */
    public abstract T k();

    /** The failure, or null. */
    public abstract Exception j();
}
