/*
 * Declares the view fields of an item layout that holds a circular image and a name text, each
 * reachable under two names. A static inflate helper builds the concrete binding through data
 * binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.instabug.library.ui.custom.CircularImageView;

public abstract class CircularAvatarBinding extends ViewDataBinding {
   /** Inflates main_categories_with_image_rv_item, the layout this binding's implementation binds. */
   public static CircularAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The result type is inferred as CircularAvatarBinding, so the layout's generated binding
      // must be a subclass of it. Otherwise the cast at the call site fails.
      return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.bellador.app.R.layout.main_categories_with_image_rv_item, parent, attachToParent, null);
   }

   public static final int sBindingTag = 0;
   public final CircularImageView avatarView;
   public final CircularImageView image;
   public final ConstraintLayout rootLayout;
   public final ConstraintLayout container;
   public final TextView nameText;
   public final TextView title;

   public CircularAvatarBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, CircularImageView avatarView, TextView nameText) {
      // The 0 means this binding observes no fields.
      super(bindingComponent, view, 0);
      this.rootLayout = rootLayout;
      // container, image and title are aliases of rootLayout, avatarView and nameText, and each
      // pair is one view.
      this.container = this.rootLayout;
      this.avatarView = avatarView;
      this.image = this.avatarView;
      this.nameText = nameText;
      this.title = this.nameText;
   }
}
