package app.instrument;

/**
 * Only kind is kept from the constructor.
 */
public final class InvokeCallback implements m3.p_2 {

   public final int kind;

   public InvokeCallback(EmulatorCheckJob job, int kind) {
      this.kind = kind;
   }

   @Override
   public final void invoke(Object o) {
      // Every kind does the same thing: getClass throws when the listener is null, and nothing
      // else happens.
      int kind = this.kind;
      AudioBookDao listener = (AudioBookDao) o;
      switch (kind) {
         case 0: {
            listener.getClass();
            return;
         }
         case 1: {
            listener.getClass();
            return;
         }
         case 2: {
            listener.getClass();
            return;
         }
         case 3: {
            listener.getClass();
            return;
         }
         case 4: {
            listener.getClass();
            return;
         }
         default: {
            listener.getClass();
            return;
         }
      }
   }
}
