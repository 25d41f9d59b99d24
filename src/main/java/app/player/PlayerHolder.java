package app.player;

import androidx.media3.exoplayer.ExoPlayer;

/** The audio book player that the play, pause and seek controls act on. */
public final class PlayerHolder {
    public final ExoPlayer player;

    public PlayerHolder(ExoPlayer player) {
        this.player = player;
    }
}
