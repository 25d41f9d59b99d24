/*
 * Holds three TextViews for a country code row, plus a mutable selectedItem that callers assign.
 * No binding logic is here.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.payment.ui.CountryCodeViewHolder;

public abstract class ThreeTextBinding extends ViewDataBinding {
   public static final int tagKey = 0;
   public final TextView subtitleText;
   public final TextView titleText;
   /**
    * Not final, unlike the views, so it stays null until assigned.
    */
   public CountryCodeViewHolder selectedItem;
   public final TextView valueText;

   public ThreeTextBinding(Object bindingComponent, View view, TextView titleText, TextView subtitleText, TextView valueText) {
      super(bindingComponent, view, 0);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
   }
}
