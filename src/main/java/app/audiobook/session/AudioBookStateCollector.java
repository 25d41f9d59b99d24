/*
 * Does the work for a sleep-timer end event: if the event asks for a pause, it passes a new
 * PausePlayback, AudioBookManager's scope and the main dispatcher to xw.f_2.h.
 * AudioBookEventCollector creates it only for OnSleepTimeEnded events and hands it to xw.f_2.m on
 * the main dispatcher.
 */
package app.audiobook.session;

import audiobook.OnSleepTimeEnded;
import audiobook.PlayerEvent;

import app.audiobook3.AudioBookManager;
import app.audiobook3.PausePlayback;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AudioBookStateCollector extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Cast to OnSleepTimeEnded in invokeSuspend, so it must be that type.
     */
    public final PlayerEvent source;

    public AudioBookStateCollector(PlayerEvent sharedSource, kotlin.coroutines.Continuation continuation3) {
        super(2, continuation3);
        this.source = sharedSource;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        // Copies source into a new instance tied to the given continuation.
        return new AudioBookStateCollector(this.source, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke builds a fresh instance, runs its body directly, and returns Unit.INSTANCE.
        AudioBookStateCollector collector = (AudioBookStateCollector) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // If $result carries a failure, it is rethrown before any work is done.
        kotlin.ResultKt.throwOnFailure($result);

        boolean shouldPause = ((OnSleepTimeEnded) this.source).shouldPause;

        if (shouldPause) {
            kotlinx.coroutines.CoroutineScope instance = AudioBookManager.scope;
            // Without a manager scope the pause request is dropped, and the method still returns
            // Unit.
            if (instance != null) {
                xw.f_2.h(instance, Dispatchers.getMain(), 0, new PausePlayback(2, null), 2);
            }
        }

        return Unit.INSTANCE;
    }
}
