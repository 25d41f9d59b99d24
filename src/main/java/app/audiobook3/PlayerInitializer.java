/*
 * Coroutine body that builds the shared ExoPlayer the first time it runs and then loads the
 * current book's chapters. While AudioBookManager.player is null, it configures and builds a
 * player and attaches one forwarding listener made of five handlers. It stores the player, the
 * listener, a PlayerHolder and a progress ticker in AudioBookManager, sets up the session objects
 * and runs sessionCallback. Later runs skip all of that and only call loadChapters.
 */
package app.audiobook3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.SeekParameters;

import java.lang.ref.WeakReference;

import app.player.PlayerHolder;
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

        if (app.audiobook3.AudioBookManager.player == null) {
            Context context = app.audiobook3.AudioBookManager.getContext();

            ExoPlayer.Builder builder = new ExoPlayer.Builder(context);

            AudioAttributes attributes = AudioAttributes.DEFAULT;
            // The player takes audio focus and pauses when the output becomes noisy.
            builder.setAudioAttributes(attributes, true);
            builder.setHandleAudioBecomingNoisy(true);
            // PREVIOUS_SYNC makes a seek land on the sync point at or before the requested
            // position, giving up some precision for speed.
            SeekParameters seekParameters = SeekParameters.PREVIOUS_SYNC;
            builder.setSeekParameters(seekParameters);
            // build() may run once, so the configuration must come before this line.
            ExoPlayer player = builder.build();
            // With repeat off, playback stops at the end of the playlist instead of looping.
            player.setRepeatMode(Player.REPEAT_MODE_OFF);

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
            player.addListener(listener);
            app.audiobook3.AudioBookManager.listener = listener;
            // The player is stored after the listener, and sessionCallback runs only after both
            // are set, so the callback can read either one.
            app.audiobook3.AudioBookManager.player = player;

            Function0 callback = app.audiobook3.AudioBookManager.sessionCallback;

            if (callback != null) callback.invoke();

            // initialize active session controller
            app.audiobook3.AudioBookManager.activeSession = new PlayerProvider();

            // activeSession is always replaced with a new PlayerProvider, while localStore is
            // created only when it is still null and is otherwise kept.
            if (app.audiobook3.AudioBookManager.localStore == null) {
                app.audiobook3.AudioBookManager.localStore = new PlayerProvider();
            }

            ExoPlayer currentPlayer = app.audiobook3.AudioBookManager.player;
            app.audiobook3.AudioBookManager.playerHolder =
                    new PlayerHolder(currentPlayer);

            PlayerStateHandler seekHandler = PlayerStateHandler.seekHandler;
            ProgressTicker ticker = new ProgressTicker();
            // The ticker is wired field by field: seekHandler handles each tick, the player is
            // held through a weak reference so the ticker does not keep it alive, ticks are posted
            // to the main looper, and the ticker is its own task.
            ticker.onTick = seekHandler;
            ticker.playerRef = new WeakReference<>(currentPlayer);
            ticker.handler = new Handler(Looper.getMainLooper());
            ticker.tickTask = ticker;
            app.audiobook3.AudioBookManager.progressHandler = ticker;

            Intrinsics.checkNotNull(app.audiobook3.AudioBookManager.player);
        }

        // This runs on both paths, so starting the initializer again while a player exists only
        // reloads state.bookChapters.
        app.audiobook3.AudioBookManager.loadChapters(app.audiobook3.AudioBookManager.state.bookChapters);
        return Unit.INSTANCE;
    }

    public PlayerInitializer(int arity, Continuation completion) {
        super(arity, completion);
    }
}
