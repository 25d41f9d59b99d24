/*
 * Resume state for PlayerProvider.Companion.getOrCreatePlayer, with J$0 holding a long across the
 * suspension; resuming re-enters that method with itself.
 */
package app.audiobook3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExoCacheSetupContinuation extends ContinuationImpl {
        public long J$0;
        public Object result;
        public final PlayerProvider this$0;
        public int label;

        public ExoCacheSetupContinuation(PlayerProvider playerProvider, Continuation continuation) {
                super(continuation);
                this.this$0 = playerProvider;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
                this.result = obj;
                this.label |= Integer.MIN_VALUE;
                PlayerProvider playerProvider = this.this$0;
                // The arguments are passed as 0L and null on this path; only the continuation
                // carries state.
                return PlayerProvider.Companion.getOrCreatePlayer(0L, null, this);
        }
}
