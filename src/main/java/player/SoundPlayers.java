/*
 * Keeps one looping MediaPlayer per raw sound id. toggleSound either tears a player down or
 * creates and starts one, and returns a code saying which.
 */
package player;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.HashMap;

/**
 * The looping players of the noises being played, by raw sound resource id; at most ten.
 */
public final class SoundPlayers {
    private static final int MAX_PLAYERS = 10;

    public final HashMap<Integer, MediaPlayer> players = new HashMap<>();
    private final Context context;

    public SoundPlayers(Context context) {
        this.context = context;
    }

    /**
     * Stops and releases the sound's player if it plays (2); else starts it looping at the
     * volume, 0 to 1 (1), unless ten already play (3).
     */
    public int toggleSound(int resId, float volume) {
        // Removing first combines the lookup and the drop: a playing sound is out of the map
        // before it is stopped.
        MediaPlayer player = players.remove(resId);
        if (player != null) {
            player.stop();
            player.release();
            return 2;
        }
        // The cap is checked only when starting, so stopping a sound always works, even at ten.
        if (players.size() >= MAX_PLAYERS)
            return 3;
        player = MediaPlayer.create(context, resId);
        player.setLooping(true);
        player.setVolume(volume, volume);
        player.start();
        players.put(resId, player);
        return 1;
    }
}
