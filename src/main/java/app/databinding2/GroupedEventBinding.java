/*
 * Abstract binding for a grouped-event card that stores an image, a linear container, a
 * TextViewFixTouchConsume, a card ConstraintLayout and a label, each in its own final field.
 * viewModel holds a FaqQuestionViewHolder and stays null until a caller assigns it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.faq.adapter.FaqQuestionViewHolder;
import com.bellador.app.ui.fragments.grouped_events.TextViewFixTouchConsume;

import androidx.databinding.ViewDataBinding;

public abstract class GroupedEventBinding
extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    public final ConstraintLayout cardContainer;
    public final LinearLayout container;
    public final ImageView imageView;
    public final TextView labelView;
    public final TextViewFixTouchConsume textView;
    public FaqQuestionViewHolder viewModel;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The label TextView is the last argument, after the card layout, so argument order differs
     * from field order.
     */
    public GroupedEventBinding(Object object, View view, ImageView imageView, LinearLayout linearLayout, TextViewFixTouchConsume textViewFixTouchConsume, ConstraintLayout constraintLayout, TextView textView) {
        super(object, view, 0);
        this.imageView = imageView;
        this.container = linearLayout;
        this.textView = textViewFixTouchConsume;
        this.cardContainer = constraintLayout;
        this.labelView = textView;
    }
}
