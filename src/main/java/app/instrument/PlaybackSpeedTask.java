/*
 * Holds a speed and an untyped player holder: applyPlaybackSpeed sets that speed on the service's
 * player, so the holder must be an ExecutorHolder.
 */
package app.instrument;

import app.audiobook.dao.AudioBookDao;
import app.dispatch4.Callback2;
import app.tasks.ExecutorHolder;
import app.tasks.PlaybackListener;
import app.tasks.PlaybackSession;

public final class PlaybackSpeedTask
implements Callback2,
PlaybackListener {
    public final Object player;
    public final float speed;

    public PlaybackSpeedTask(float f, Object object) {
        this.player = object;
        this.speed = f;
    }

    @Override
    public final void applyPlaybackSpeed(PlaybackSession playbackSession) {
        ((ExecutorHolder)this.player).service.player.setPlaybackSpeed(this.speed);
    }

    /**
     * Only casts and touches its argument, so a null or non-AudioBookDao argument throws.
     */
    @Override
    public final void invoke(Object object) {
        ((AudioBookDao)object).getClass();
    }
}
