package app.audiobook2;

import flow.collect.j0_2;
import flow.collect.k0_2;

public abstract class ReviewViewHolder {
   public static final j0_2 EVENTS;

   static {
      // Created once in the static initializer and shared by every user of the class.
      EVENTS = k0_2.a(0, 0, 6);
   }
}
