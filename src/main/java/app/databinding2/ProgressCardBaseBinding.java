package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import n2.e_2;

public abstract class ProgressCardBaseBinding extends e_2 {

    public static final int NO_FIELDS = 0;
    public final CardView cardView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ProgressBar progressBar;

    /**
     * The first TextView becomes titleView and the second becomes subtitleView. Swapping them
     * still compiles but swaps the texts.
     */
    public ProgressCardBaseBinding(Object obj, View view, CardView cardView, TextView textView, TextView textView2, ProgressBar progressBar) {
        super(view, 0, obj);
        this.cardView = cardView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.progressBar = progressBar;
    }
}
