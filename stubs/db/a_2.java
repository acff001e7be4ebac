/*
 * Stand-in for Crashlytics' shrunk breadcrumb handler type.
 */
package db;

public interface a_2 {
}
