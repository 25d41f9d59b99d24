/*
 * Puts a finished string into the activity's seek label. PageNumberSeekText and ShowPageDetails
 * both hand their formatted text to this class on the main dispatcher. invoke runs a fresh copy
 * from create with Unit, and create carries the text over, so every copy shows the same string.
 */
package reader;

import com.bellador.reader.ui.activity.ReaderActivity;

import app.reader.databinding.DrawerLayoutBinding;

public final class SetSeekText extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final ReaderActivity activity;
   public final String text;

   public SetSeekText(ReaderActivity activity, String text, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.text = text;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new SetSeekText(this.activity, this.text, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SetSeekText lambda = (SetSeekText) this.create(scope, (kotlin.coroutines.Continuation) completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      DrawerLayoutBinding binding = this.activity.binding;
      // Changes a view, so it relies on its callers dispatching it to the main thread.
      binding.content.seekText.setText(this.text);
      return kotlin.Unit.INSTANCE;
   }
}
