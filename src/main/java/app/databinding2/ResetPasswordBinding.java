/*
 * Binds the reset-password form: the constructor maps six view slots, passes the welcome header,
 * both password fields and the verify button to RegistrationFormBinding, and clears the root
 * scroll view's tag. It has no variables or listeners, so executeBindings() only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView;
import com.bellador.app.ui.custom_view.headers.RegistrationWelcomeHeader;

public final class ResetPasswordBinding extends RegistrationFormBinding {
   /**
    * Slots 1 to 5 are found by ID; slot 0, the NestedScrollView, is not in the map.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.resetPasswordWelcomeLayout, 1);
      sViewsWithIds.put(R.id.addYourEmailText, 2);
      sViewsWithIds.put(R.id.newPasswordContainer, 3);
      sViewsWithIds.put(R.id.verifyPasswordContainer, 4);
      sViewsWithIds.put(R.id.verifyPasswordButton, 5);
   }

   public ResetPasswordBinding(@NonNull View root) {
      this(root, mapBindings(root, 6, null, sViewsWithIds));
   }

   private ResetPasswordBinding(View root, Object[] bindings) {
      // The superclass takes the slots in the order 3, 1, 5, 4: new password field, welcome
      // header, button, verify password field.
      super(null, root, (RegistrationEditTextView)bindings[3], (RegistrationWelcomeHeader)bindings[1],
            (BelladorButton)bindings[5], (RegistrationEditTextView)bindings[4]);
      TextView addYourEmailText = (TextView)bindings[2];
      ((NestedScrollView)bindings[0]).setTag(null);
      this.setRootTag(root);
      // Called last so that the first requested rebind sees a fully built binding.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // Pending while any flag is set, which lasts from construction or invalidateAll() until the
      // next executeBindings().
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 1 is the only flag, and executeBindings() has no bindings to apply, so it just clears it.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
