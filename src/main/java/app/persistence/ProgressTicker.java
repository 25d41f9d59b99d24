package app.persistence;

import android.os.Handler;

import androidx.media3.common.Player;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function2;

/**
 * Reports the player's position and duration to onTick once a second while it plays. The player
 * is held weakly, so a released player ends the loop.
 */
public final class ProgressTicker implements Runnable {
    public static final long INTERVAL_MS = 1000L;

    public Function2 onTick;
    public WeakReference<Player> playerRef;
    public Handler handler;
    public Runnable tickTask = this;

    @Override
    public final void run() {
        Player player = playerRef != null ? playerRef.get() : null;
        if (player == null) {
            return;
        }
        if (onTick != null) {
            onTick.invoke(player.getCurrentPosition(), player.getDuration());
        }
        if (player.isPlaying()) {
            handler.postDelayed(tickTask, INTERVAL_MS);
        }
    }
}
