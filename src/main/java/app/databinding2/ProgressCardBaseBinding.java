/*
 * Abstract binding base for a card that shows a title, a subtitle and a ProgressBar. Subclasses
 * pass the four views, and the constructor stores them with no observable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressCardBaseBinding extends ViewDataBinding {

    public static final int NO_FIELDS = 0;
    public final CardView cardView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ProgressBar progressBar;

    /**
     * textView becomes titleView and textView2 becomes subtitleView.
     */
    public ProgressCardBaseBinding(Object obj, View view, CardView cardView, TextView textView, TextView textView2, ProgressBar progressBar) {
        super(obj, view, 0);
        this.cardView = cardView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.progressBar = progressBar;
    }
}
