/*
 * A shared event flow with no replay and no buffer, so emit suspends until every current collector
 * has received the value. With no collectors, the value is dropped.
 */
package app.audiobook2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class ReviewViewHolder {
   public static final MutableSharedFlow EVENTS;

   static {
      EVENTS = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
   }
}
