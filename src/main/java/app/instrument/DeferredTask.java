/*
 * Holds up to three objects and an int for later use, reached through three callback shapes.
 * accept starts a task from a request, extras and a Bundle. invoke writes a status onto a listener
 * request. run forwards a diagnostic report to an Instabug reporter chosen by kind.
 */
package app.instrument;

import android.os.Bundle;

import com.instabug.library.apichecker.VoidRunnable;

import app.tasks.e1_2;
import app.tasks.u4_2;

public final class DeferredTask implements m3.p_2, m3.f_2, VoidRunnable {

   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final int value;

   public DeferredTask(Object first, int value, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.value = value;
      this.second = second;
      this.third = third;
   }

   /**
    * Fixes kind to 2, so run takes the nonfatal branch and reads first as the stack frame.
    */
   public DeferredTask(StackTraceElement first, Object second, Object third, int value) {
      this.kind = 2;
      this.first = first;
      this.second = second;
      this.third = third;
      this.value = value;
   }

   @Override
   public final void accept(Object o) {
      e1_2 request = (e1_2) this.first;
      u4_2 extras = (u4_2) this.second;
      Bundle bundle = (Bundle) this.third;
      // The argument must be an l5.e0_2. The task it returns gets a follow-up built from the
      // request, the task and value.
      fo.s_2 task = ((l5.e0_2) o).r(request.a, extras, bundle);
      task.d(new m3.o_2(request, task, value, 3), fo.n_2.INSTANCE);
   }

   @Override
   public final void invoke(Object o) {
      AudioBookDao listener = (AudioBookDao) o;
      listener.getClass();
      AldaRelRequest request = (AldaRelRequest) listener;
      int state = this.value;
      // Status 1 also marks the request synced, and later statuses never clear that flag here.
      if (state == 1) {
         request.synced = true;
      }
      request.status = state;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      int value = this.value;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 2:
            com.instabug.library.diagnostics.nonfatals.c_2.b((StackTraceElement) first, (Throwable) second, (String) third, value);
            return;
         // Every kind but 2 lands here, so first must be a String and third a StackTraceElement
         // array, or the casts throw.
         default:
            com.instabug.library.diagnostics.sdkEvents.c_2.b((String) first, value,
                  (com.instabug.library.diagnostics.sdkEvents.c_2) second, (StackTraceElement[]) third);
            return;
      }
   }
}
