/*
 * Coroutine block that pauses the current ExoPlayer, if one is held, and then clears
 * AudioBookManager.pendingAutoPlay.
 */
package app.audiobook3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.player.PlayerHolder;

public final class PausePlayback extends SuspendLambda implements Function2<Object, Object, Object> {
    public PausePlayback(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Always created with arity 2, matching invoke; the receiver argument is ignored.
        return new PausePlayback(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PausePlayback) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Either the holder or its player may be null, and the pause is then skipped.
        PlayerHolder holder = AudioBookManager.playerHolder;
        if (holder != null) {
            androidx.media3.exoplayer.ExoPlayer exoPlayer = holder.player;
            if (exoPlayer != null) {
                exoPlayer.pause();
            }
        }
        // Cleared even when no player exists, so an auto-play flag set earlier does not survive
        // this call.
        AudioBookManager.pendingAutoPlay = false;
        return Unit.INSTANCE;
    }
}
