/*
 * Stand-in for the Play services OnSuccessListener.
 */
package o8;

public interface f_2 {
    void d(Object result);
}
