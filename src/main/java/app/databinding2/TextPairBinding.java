/*
 * Abstract binding that stores two text views, the first argument as titleView and the second as
 * subtitleView, and observes no fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding
extends ViewDataBinding {
    public final TextView subtitleView;
    public final TextView titleView;

    public TextPairBinding(Object object, View view, TextView textView, TextView textView2) {
        super(object, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
