/*
 * Holds the resume state for AudioBookManager.observePlayerEvents: the resume value, the owning
 * manager and the state label. When resumed, it re-enters that method with itself.
 */
package app.audiobook3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheWorkerInitContinuation extends ContinuationImpl {
        public Object result;
        public final AudioBookManager this$0;
        public int label;

        public CacheWorkerInitContinuation(AudioBookManager audioBookManager, Continuation continuation) {
                super(continuation);
                this.this$0 = audioBookManager;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
                this.result = obj;
                // Setting the sign bit of label marks this object as being resumed, following the
                // Kotlin coroutine convention for re-entering a suspend method;
                // COROUTINE_SUSPENDED is returned whatever the call returns.
                this.label |= Integer.MIN_VALUE;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                this.this$0.observePlayerEvents(this);
                return coroutineSingletons;
        }
}
