package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Views of help_me_payment_cell: the method's icon, its title and the tick of the chosen one. */
public abstract class HelpPaymentMethodItemBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    public final ImageView tickImage;

    public HelpPaymentMethodItemBinding(Object bindingComponent, View root, ImageView iconImage,
            TextView titleText, ImageView tickImage) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.tickImage = tickImage;
    }
}
