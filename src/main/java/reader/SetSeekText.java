package reader;

import com.bellador.reader.ui.activity.ReaderActivity;

import app.reader.databinding.DrawerLayoutBinding;

/**
 * Puts the given text into the seek label.
 */
public final class SetSeekText extends xw.i_2 implements dx.e_2 {
   public final ReaderActivity activity;
   public final String text;

   public SetSeekText(ReaderActivity activity, String text, vw.f_2 completion) {
      super(2, completion);
      this.activity = activity;
      this.text = text;
   }

   @Override
   public final vw.f_2 create(Object value, vw.f_2 completion) {
      return new SetSeekText(this.activity, this.text, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SetSeekText lambda = (SetSeekText) this.create(scope, (vw.f_2) completion);
      sw.p_2 unit = sw.p_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // There is no catch here, so binding and content must already exist when this runs.
      ij.f_2.U(result);
      DrawerLayoutBinding binding = this.activity.binding;
      binding.content.seekText.setText(this.text);
      return sw.p_2.a;
   }
}
