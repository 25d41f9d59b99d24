package app.startup2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The suspend block that the start's "vmos" check launches on the main scope before it reads the block list. Its
 * only caller passes nothing to it and reads nothing back, and no other file shows what it did, so it runs to its
 * end at once and leaves the check itself (AnalyticsEventCoroutine) to do the work.
 */
public final class EmulatorCheckJob extends xw.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public EmulatorCheckJob(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new EmulatorCheckJob(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmulatorCheckJob) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ij.f_2.U(obj);
        return kotlin.Unit.INSTANCE;
    }
}
