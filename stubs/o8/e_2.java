/*
 * Stand-in for the Play services OnFailureListener.
 */
package o8;

public interface e_2 {
    void f(Exception exception);
}
