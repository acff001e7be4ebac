/*
 * Stand-in for ExoPlayer's BasePlayer: play and pause through play-when-ready.
 */
package player;

public abstract class BasePlayer {

    public abstract void setPlayWhenReady(boolean playWhenReady);

    /** Seeks in the current item; the command says which kind of seek it is. */
    public abstract void seekTo(long positionMs, int seekCommand);

    public final void play() {
        setPlayWhenReady(true);
    }

    public final void pause() {
        setPlayWhenReady(false);
    }
}
