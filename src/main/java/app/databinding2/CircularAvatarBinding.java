package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.instabug.library.ui.custom.CircularImageView;

/**
 * Abstract holder for an avatar image and a name label in a ConstraintLayout root. All three
 * fields are final.
 */
public abstract class CircularAvatarBinding extends n2.e_2 {
   public static final int sBindingTag = 0;
   public final CircularImageView avatarView;
   public final ConstraintLayout rootLayout;
   public final TextView nameText;

   public CircularAvatarBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, CircularImageView avatarView, TextView nameText) {
      super(view, 0, bindingComponent);
      this.rootLayout = rootLayout;
      this.avatarView = avatarView;
      this.nameText = nameText;
   }
}
