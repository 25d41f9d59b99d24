/*
 * Resume state for AudioBookManager.loadProgress; when resumed, it flags the label and re-enters
 * loadProgress with itself, returning whatever that call returns.
 */
package app.audiobook3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheWorkerStateContinuation extends ContinuationImpl {
        public Object result;
        public final AudioBookManager this$0;
        public int label;

        public CacheWorkerStateContinuation(AudioBookManager audioBookManager, Continuation continuation) {
                super(continuation);
                this.this$0 = audioBookManager;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
                this.result = obj;
                this.label |= Integer.MIN_VALUE;
                // The first argument is null on this path; only the continuation is carried over.
                return this.this$0.loadProgress(null, this);
        }
}
