package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.zaltevex.pending.ResubscribedFragment;

import n2.e_2;

/**
 * Base for bindings with two text views. The fragment field starts null, and subclass click
 * handling checks it first.
 */
public abstract class ItemFeedbackBinding
extends e_2 {
    public final TextView firstText;
    public ResubscribedFragment fragment;
    public final TextView secondText;

    public ItemFeedbackBinding(Object object, View view, TextView textView, TextView textView2) {
        super(view, 0, object);
        this.firstText = textView;
        this.secondText = textView2;
    }
}
