/*
 * Abstract binding for two text views and a ResubscribedFragment reference; CorrectAnswerBinding
 * reads fragment in its click handler, and while it is null those clicks do nothing.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.zaltevex.pending.ResubscribedFragment;

import androidx.databinding.ViewDataBinding;

public abstract class ItemFeedbackBinding
extends ViewDataBinding {
    public final TextView firstText;
    public ResubscribedFragment fragment;
    public final TextView secondText;

    public ItemFeedbackBinding(Object object, View view, TextView textView, TextView textView2) {
        super(object, view, 0);
        this.firstText = textView;
        this.secondText = textView2;
    }
}
