package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import n2.e_2;

/** Views of help_me_payment_cell: the method's icon, its title and the tick of the chosen one. */
public abstract class HelpPaymentMethodItemBinding extends e_2 {
    public final ImageView iconImage;
    public final TextView titleText;
    public final ImageView tickImage;

    public HelpPaymentMethodItemBinding(Object bindingComponent, View root, ImageView iconImage,
            TextView titleText, ImageView tickImage) {
        super(root, 0, bindingComponent);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.tickImage = tickImage;
    }
}
