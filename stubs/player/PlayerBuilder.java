/*
 * Stand-in for ExoPlayer's builder: the context and the looper the player is used on.
 */
package player;

import android.content.Context;
import android.os.Looper;

public final class PlayerBuilder {
    public final Context context;
    public final Looper looper;
    public boolean built;

    public PlayerBuilder(Context context) {
        this.context = context;
        this.looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
    }
}
