/*
 * Shows a short toast telling the user the book doesn't exist, as a coroutine body bound to one
 * ReaderActivity. invoke builds a fresh copy through create and runs that copy's body at once with
 * Unit, so the instance the caller holds is not the one that runs.
 */
package reader;

import android.widget.Toast;

import com.bellador.reader.ui.activity.ReaderActivity;

public final class BookNotFoundToast extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final ReaderActivity activity;

   public BookNotFoundToast(ReaderActivity activity, kotlin.coroutines.Continuation completion) {
      // The 2 is the arity passed to SuspendLambda, matching the two arguments of Function2.
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new BookNotFoundToast(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      BookNotFoundToast lambda = (BookNotFoundToast) this.create(scope, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows when the value passed on resume is a failed Result, so the toast appears only on
      // a normal start.
      kotlin.ResultKt.throwOnFailure(result);
      Toast.makeText(this.activity, "This book doesn't exist", Toast.LENGTH_SHORT).show();
      return kotlin.Unit.INSTANCE;
   }
}
