package app.audiobook3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import app.persistence.ProgressTicker;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Creates the player once and wires listeners, session objects and the progress ticker. Chapters
 * are loaded on every run.
 */
public final class PlayerInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PlayerInitializer(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlayerInitializer initializer = (PlayerInitializer) create((CoroutineScope) obj, (Continuation) obj2);
        initializer.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(source);

        // When a player already exists, setup is skipped and only chapters are reloaded.
        if (app.audiobook3.AudioBookManager.player == null) {
            Context context = app.audiobook3.AudioBookManager.getContext();

            s3.o_2 builder = new s3.o_2(context);

            j3.e_2 attributes = j3.e_2.h;
            sl.a_2.m(!builder.v);
            builder.j = attributes;
            builder.k = true;
            sl.a_2.m(!builder.v);
            builder.l = true;
            s3.n1_2 seekParameters = s3.n1_2.c;
            sl.a_2.m(!builder.v);
            builder.o = seekParameters;
            sl.a_2.m(!builder.v);
            // builder.v is set last, after every field write that follows a !builder.v call, so
            // the configuration must come before this line.
            builder.v = true;
            s3.i0_2 player = new s3.i0_2(builder);
            player.setRepeatMode(0);

            PlaybackStateListener stateListener1 = new PlaybackStateListener(player, 0);
            PlaybackStateListener stateListener = new PlaybackStateListener(player, 1);
            PlayerEventAction playerEventAction = new PlayerEventAction(player, 0);
            PlayerEventAction playerEventAction1 = new PlayerEventAction(player, 1);
            PositionChangeHandler positionHandler = new PositionChangeHandler(player);
            PlayerEventForwarder listener =
                    new PlayerEventForwarder(
                            stateListener1,
                            stateListener,
                            playerEventAction,
                            playerEventAction1,
                            positionHandler);
            // The forwarder is attached before the player is published to AudioBookManager.
            player.l.a(listener);
            app.audiobook3.AudioBookManager.listener = listener;
            app.audiobook3.AudioBookManager.player = player;

            // sessionCallback runs after the player is stored, so it sees the new player.
            Function0 callback = app.audiobook3.AudioBookManager.sessionCallback;

            if (callback != null) callback.invoke();

            // initialize active session controller
            app.audiobook3.AudioBookManager.activeSession = new PlayerProvider();

            // An existing localStore is kept, but activeSession is always replaced.
            if (app.audiobook3.AudioBookManager.localStore == null) {
                app.audiobook3.AudioBookManager.localStore = new PlayerProvider();
            }

            s3.i0_2 currentPlayer = app.audiobook3.AudioBookManager.player;
            app.audiobook3.AudioBookManager.playerHolder =
                    new h.y_2(currentPlayer, 15);

            PlayerStateHandler seekHandler = PlayerStateHandler.seekHandler;
            ProgressTicker ticker = new ProgressTicker();
            ticker.onTick = seekHandler;
            // The ticker holds the player weakly and posts to the main looper.
            ticker.playerRef = new WeakReference<>(currentPlayer);
            ticker.handler = new Handler(Looper.getMainLooper());
            ticker.tickTask = new androidx.activity.l_2(ticker, 21);
            app.audiobook3.AudioBookManager.progressHandler = ticker;

            Intrinsics.checkNotNull(app.audiobook3.AudioBookManager.player);
        }

        // Chapters load only after a player is guaranteed to exist.
        app.audiobook3.AudioBookManager.loadChapters(app.audiobook3.AudioBookManager.state.bookChapters);
        return Unit.INSTANCE;
    }

    public PlayerInitializer(int arity, Continuation completion) {
        super(arity, completion);
    }
}
