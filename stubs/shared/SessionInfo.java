/*
 * Stand-in for the asset-pack library's shrunk record of one tracked download session.
 */
package shared;

public final class SessionInfo {
    public final PackState info;

    public SessionInfo(int status) {
        this.info = new PackState(status);
    }

    /** The state of the session's pack. */
    public static final class PackState {
        public int status;

        PackState(int status) {
            this.status = status;
        }
    }
}
