/*
 * Holds the FAQ category row's root and two text views, set once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.faq.adapter.FaqCategoryViewHolder;
import androidx.databinding.ViewDataBinding;

public abstract class FaqCategoryBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Plain field, null until assigned; setting it schedules no rebind.
     */
    public FaqCategoryViewHolder subscriptionViewModel;

    public static final int DEFAULT_STATE = 0;

    /**
     * textView9 is stored in titleText, and errorText is stored in subtitleText.
     */
    public FaqCategoryBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView textView9, TextView errorText) {

        // 0 means the binding observes no fields.
        super(bindingComponent, root, 0);

        // Each parameter fills exactly one field; none has a second name here.
        this.rootLayout = rootLayout;
        this.titleText = textView9;
        this.subtitleText = errorText;
    }
}
