/*
 * Abstract binding for a row with a check-box image and a title text, plus the PeriodViewHolder
 * that the row shows.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ui.holder.PeriodViewHolder;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public PeriodViewHolder mPeriod;
    public final ImageView checkBox;
    public final TextView titleText;

    /**
     * The binding component comes last here, unlike in its sibling bindings, but it still goes
     * first to super.
     */
    public CheckBoxItemBinding(View view, ImageView imageView, TextView textView
            , Object obj) {
        super(obj, view, 0);
        this.checkBox = imageView;
        this.titleText = textView;

    }
}
