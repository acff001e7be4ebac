/*
 * Stand-in for Firestore's ListenerRegistration: removing it mutes the listener (the server
 * answers a listen once, so the client holds nothing more to stop).
 */
package wb;

public final class v_2 {
    private final d_2<?> asyncListener;

    public v_2(o client, b0_2 queryListener, d_2<?> asyncListener) {
        this.asyncListener = asyncListener;
    }

    public void remove() {
        asyncListener.mute();
    }
}
