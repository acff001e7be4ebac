/*
 * Stand-in for the Play services Continuation: turns a finished task into a value.
 */
package o8;

public interface a_2 {
    Object j(i_2 task);
}
