/*
 * Abstract binding base for a layout with two text views, each reachable through three field
 * names. A ReceiveIssueFragment is held as the bound variable.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.cancel.feedback.ReceiveIssueFragment;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public TwoTextBinding(Object component, View root, TextView textView1, TextView textView2) {
        super(component, root, 0);
        this.firstText = textView1;
        // rejectReceiver and confrimAndNotCancel are the same object as firstText; getUpDownOffset
        // and confrimAndCancel are the same object as secondText.
        this.rejectReceiver = this.firstText;
        this.confrimAndNotCancel = this.firstText;
        this.secondText = textView2;
        this.getUpDownOffset = this.secondText;
        this.confrimAndCancel = this.secondText;
    }

    public final TextView firstText;
    public final TextView rejectReceiver;
    public final TextView confrimAndNotCancel;
    public final TextView secondText;
    public final TextView getUpDownOffset;
    public final TextView confrimAndCancel;
    /**
     * Public and writable directly, but only setActionListener also calls invalidateAll.
     */
    public ReceiveIssueFragment viewModel;
    /** Sets the bound variable and rebinds every expression. */
    public void setActionListener(ReceiveIssueFragment value) {
        // Stored without a null check, so null clears the bound variable.
        this.viewModel = value;
        invalidateAll();
    }
}
