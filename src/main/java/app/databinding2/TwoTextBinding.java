package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.cancel.feedback.ReceiveIssueFragment;
import n2.e_2;

/**
 * Holds two text views. viewModel is not final and starts null until it is assigned.
 */
public abstract class TwoTextBinding extends e_2 {
    public TwoTextBinding(Object component, View root, TextView textView1, TextView textView2) {
        super(root, 0, component);
        this.firstText = textView1;
        this.secondText = textView2;
    }

    public final TextView firstText;
    public final TextView secondText;
    public ReceiveIssueFragment viewModel;
}
