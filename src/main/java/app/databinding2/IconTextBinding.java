/*
 * Abstract binding for a row with an icon on each side of a title. It holds the three views, set
 * once in the constructor, and a mutable HelpPaymentMethodViewHolder model that callers assign. It
 * registers zero observed fields with ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.payment.ui.HelpPaymentMethodViewHolder;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    public HelpPaymentMethodViewHolder model;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView title;

    public IconTextBinding(Object obj, View view, ImageView leftIcon, ImageView rightIcon, TextView title) {
        super(obj, view, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.title = title;
    }
}
