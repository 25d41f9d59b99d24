package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.faq.adapter.FaqCategoryViewHolder;
import n2.e_2;

public abstract class FaqCategoryBinding extends e_2 {

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public FaqCategoryViewHolder subscriptionViewModel;

    public static final int DEFAULT_STATE = 0;

    /**
     * textView9 is stored in titleText, and errorText is stored in subtitleText.
     */
    public FaqCategoryBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView textView9, TextView errorText) {

        super(root, 0, bindingComponent);

        this.rootLayout = rootLayout;
        this.titleText = textView9;
        this.subtitleText = errorText;
    }
}
