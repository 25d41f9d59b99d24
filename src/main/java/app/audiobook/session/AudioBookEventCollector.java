package app.audiobook.session;

import audiobook.OnSleepTimeEnded;
import audiobook.PlayerEvent;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

public final class AudioBookEventCollector implements FlowCollector {
    public static final AudioBookEventCollector INSTANCE = new AudioBookEventCollector();

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {

        PlayerEvent playerEvent = (PlayerEvent) value;
        // Events other than OnSleepTimeEnded do no work and return Unit.INSTANCE at once.
        boolean condition = playerEvent instanceof OnSleepTimeEnded;
        Object result = Unit.INSTANCE;

        if (condition) {
            Object withContext = xw.f_2.m(continuation, Dispatchers.getMain(),
                    new AudioBookStateCollector(playerEvent, null));

            // Only the suspension marker is passed back so the caller suspends. Any other result
            // from m becomes Unit.INSTANCE.
            if (withContext == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                result = withContext;
            }
        }

        return result;
    }
}
