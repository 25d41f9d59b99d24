package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.payment.ui.CountryCodeViewHolder;

/**
 * The three text views are final. selectedItem is the only field that can change, and it starts as
 * null.
 */
public abstract class ThreeTextBinding extends n2.e_2 {
   public static final int tagKey = 0;
   public final TextView subtitleText;
   public final TextView titleText;
   public CountryCodeViewHolder selectedItem;
   public final TextView valueText;

   public ThreeTextBinding(Object bindingComponent, View view, TextView titleText, TextView subtitleText, TextView valueText) {
      super(view, 0, bindingComponent);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
   }
}
