/*
 * Stand-in for Crashlytics' shrunk analytics listener: its breadcrumb receiver and event logger.
 */
package ab;

public final class b_2 {
    public w2.e_2 b;
    public cb.c_2 a;
}
