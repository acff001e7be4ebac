/*
 * Stand-in for the Play services Continuation: turns a finished task into a value.
 */
package com.google.android.gms.tasks;


public interface Continuation {
    Object then(Task task);
}
