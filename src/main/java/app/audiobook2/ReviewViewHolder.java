package app.audiobook2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import flow.collect.k0_2;

public abstract class ReviewViewHolder {
   public static final MutableSharedFlow EVENTS;

   static {
      // Created once in the static initializer and shared by every user of the class.
      EVENTS = k0_2.a(0, 0, 6);
   }
}
