package app.databinding2;

import android.view.View;
import android.widget.TextView;

import n2.e_2;

/**
 * Base holding a title and a subtitle view, assigned in constructor argument order.
 */
public abstract class TextPairBinding
extends e_2 {
    public final TextView subtitleView;
    public final TextView titleView;

    public TextPairBinding(Object object, View view, TextView textView, TextView textView2) {
        super(view, 0, object);
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
