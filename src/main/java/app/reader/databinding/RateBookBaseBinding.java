/*
 * Abstract binding base for the rate-a-book row. It holds the row's image, texts, layout,
 * container, separator, rate button and five star images, plus the RateBookItem that clicks act
 * on. Views arrive already resolved through the constructor. The item is the only bound variable
 * and changes only through setItem, whose implementation schedules the listener rebinding.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellador.reader.ui.view.TouchOneClickConstraintView;

import app.reader.adapter2.RateBookItem;
import androidx.databinding.ViewDataBinding;

public abstract class RateBookBaseBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    /**
     * Read by RateBookBinding.executeBindings(); while it is null, a rebinding pass clears the
     * click listeners instead of setting them.
     */
    public RateBookItem item;

    public final ImageView rateBookImage;

    public final TextView rateBookText;

    public final LinearLayout rateBookLayout;

    public final TouchOneClickConstraintView rateBookContainer;

    public final View rateBookSep;

    public final TextView rateBookTitlePlusOther;

    public final Button rateButton;

    /**
     * The five star views are stored in constructor order, start1 to start5.
     */
    public final ImageView start1;

    public final ImageView start2;

    public final ImageView start3;

    public final ImageView start4;

    public final ImageView start5;

    public RateBookBaseBinding(Object obj, View view, ImageView imageView, TextView textView, LinearLayout linearLayout, TouchOneClickConstraintView touchOneClickConstraintView, View view2, TextView textView2, Button button, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6) {
        super(obj, view, 0);
        this.rateBookImage = imageView;
        this.rateBookText = textView;
        this.rateBookLayout = linearLayout;
        this.rateBookContainer = touchOneClickConstraintView;
        this.rateBookSep = view2;
        this.rateBookTitlePlusOther = textView2;
        this.rateButton = button;
        this.start1 = imageView2;
        this.start2 = imageView3;
        this.start3 = imageView4;
        this.start4 = imageView5;
        this.start5 = imageView6;
    }

    /**
     * RateBookBinding stores the item, raises flag 1, then calls notifyChange() and requestRebind().
     */
    public abstract void setItem(RateBookItem rateBookItem);
}
