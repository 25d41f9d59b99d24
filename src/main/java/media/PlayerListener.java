package media;

import androidx.media3.exoplayer.ExoPlaybackException;

/** A player listener: told of a player error, or that the player state was updated. */
public interface PlayerListener {
    void onPlayerError(ExoPlaybackException error);

    void onUpdate();
}
