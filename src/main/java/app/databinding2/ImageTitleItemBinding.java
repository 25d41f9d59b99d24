/*
 * Abstract binding for an image-and-text layout, holding an icon, four text views and a
 * YouGotFreeMonthFragment variable that is not set here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.offer.YouGotFreeMonthFragment;

public abstract class ImageTitleItemBinding extends ViewDataBinding {
    public final TextView bodyText;
    public final TextView headerText;
    public YouGotFreeMonthFragment mFragment;
    public final TextView subtitleText;
    public final ImageView iconView;
    public final TextView arrowView;
    public final TextView actionButton;

    /**
     * Parameters map in order to headerText, iconView, bodyText, arrowView and subtitleText;
     * ImageTitleBinding relies on this order when it passes slots 1, 3, 2, 5 and 4.
     */
    public ImageTitleItemBinding(Object obj, View view,
                                    TextView textView
            , ImageView imageView,
                                    TextView textView3,
                                    TextView textView4,
                                    TextView textView5) {
        super(obj, view, 0);
        this.headerText = textView;
        this.iconView = imageView;
        this.bodyText = textView3;
        this.arrowView = textView4;
        this.actionButton = this.headerText; // the first button (binding_1), which opens the main page
        this.subtitleText = textView5;
    }
}
