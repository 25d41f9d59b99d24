package app.blocking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine the Application launches on its IO scope: it runs BlockHandler's periodic Frida
 * check (runFridaDetection) for as long as that scope is active.
 */
public final class FridaDetectionCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BlockHandler blockHandler;

    public FridaDetectionCoroutine(BlockHandler blockHandler, Continuation<?> completion) {
        this.blockHandler = blockHandler;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return FridaDetectionCoroutineKt.runFridaDetection(blockHandler, scope, blockHandler, continuation);
    }
}
