/*
 * Stand-in for Crashlytics' shrunk blocking event logger, which wraps the analytics logger.
 */
package cb;

public final class c_2 {
    public final w6.h_2 logger;

    public c_2(w6.h_2 logger) {
        this.logger = logger;
    }
}
