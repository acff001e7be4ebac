/*
 * Stand-in for the Play services OnCompleteListener.
 */
package o8;

public interface d_2 {
    void n(i_2 task);
}
