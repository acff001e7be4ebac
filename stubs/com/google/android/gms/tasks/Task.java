/*
 * Stand-in for the Play services Task: the outcome of work that finishes later.
 */
package com.google.android.gms.tasks;

public abstract class Task<T> {

    /** Whether the task finished with a result. */
    public abstract boolean isSuccessful();

    /** The result; fails while the task has none. */
    public abstract T getResult();

    /** The failure, or null. */
    public abstract Exception getException();
}
