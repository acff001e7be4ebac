/*
 * Stand-in for Crashlytics' shrunk analytics event logger over an AnalyticsConnector.
 */
package w6;

public final class h_2 {
    public final ra.a_2 connector;
    public final int timeoutSeconds;

    public h_2(ra.a_2 connector, int timeoutSeconds) {
        this.connector = connector;
        this.timeoutSeconds = timeoutSeconds;
    }
}
