/*
 * Maps Media3 player callbacks onto stored Kotlin functions: playing and loading flags go to two
 * PlaybackStateListener functions, the ready state to HexByteFormatter.ON_INDEX_CHANGED, idle and
 * ended states to one action, errors to HexByteFormatter.ON_PLAYER_ERROR, position jumps to a
 * PositionChangeHandler and timeline changes to another action. Each callback passes its values
 * straight through without keeping state.
 */
package app.audiobook3;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a few player callbacks to stored functions; every other callback keeps Player.Listener's
 * empty default.
 */
public final class PlayerEventForwarder implements Player.Listener {

    public final Function0 timelineAction;

    public final Function1 loadingListener;

    public final Function1 playingListener;

    public final Function0 idleOrEndedAction;

    public final Function1 errorListener;

    public final Function1 readyListener;

    public final Function3 positionListener;

    public PlayerEventForwarder(PlaybackStateListener playingListener, PlaybackStateListener loadingListener, PlayerEventAction idleOrEndedAction, PlayerEventAction timelineAction, PositionChangeHandler positionListener) {
        // The ready and error handlers are fixed constants rather than constructor arguments, so
        // every instance sends those events to the same two handlers.
        HexByteFormatter hexByteFormatter = HexByteFormatter.ON_INDEX_CHANGED;
        HexByteFormatter hexByteFormatter2 = HexByteFormatter.ON_PLAYER_ERROR;
        this.playingListener = playingListener;
        this.loadingListener = loadingListener;
        this.readyListener = hexByteFormatter;
        this.idleOrEndedAction = idleOrEndedAction;
        this.errorListener = hexByteFormatter2;
        this.timelineAction = timelineAction;
        this.positionListener = positionListener;
    }

    /**
     * Only this callback forwards errors; onPlayerErrorChanged, which also receives a
     * PlaybackException, does nothing.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.errorListener.invoke(error);
    }

    @Override
    public final void onIsPlayingChanged(boolean flag) {
        Boolean boolValueOf = Boolean.valueOf(flag);
        this.playingListener.invoke(boolValueOf);
    }

    @Override
    public final void onIsLoadingChanged(boolean flag) {
        Boolean boolValueOf = Boolean.valueOf(flag);
        this.loadingListener.invoke(boolValueOf);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // With Player's state constants, idle (1) and ended (4) both run idleOrEndedAction, ready
        // (3) goes to readyListener with the state value, and buffering (2) or any other value is
        // ignored.
        if (state != 1) {
            if (state == 3) {
                Function1 listener = this.readyListener;
                Integer numValueOf = Integer.valueOf(state);
                listener.invoke(numValueOf);
                return;
            } else {
                if (state != 4) {
                    return;
                }
            }
        }
        this.idleOrEndedAction.invoke();
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        Integer numValueOf = Integer.valueOf(reason);
        // The listener receives the old position, the new position and the boxed reason, in that
        // order.
        this.positionListener.invoke(oldPosition, newPosition, numValueOf);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
        // Neither the timeline nor the reason is passed on; the action only learns that a change
        // happened.
        this.timelineAction.invoke();
    }
}
