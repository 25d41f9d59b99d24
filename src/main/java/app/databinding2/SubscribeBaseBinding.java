/*
 * Abstract binding base for a pending-payment sheet: it stores the sheet's views and the bound
 * PendingPaymentFragment. Several fields are second names for the same view, so subclasses and
 * screens can use either name.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.zaltevex.pending.PendingPaymentFragment;
import androidx.databinding.ViewDataBinding;

public abstract class SubscribeBaseBinding extends ViewDataBinding {

    public PendingPaymentFragment viewModel;
    /** The bound variable under the name its screen sets it by. */
    public PendingPaymentFragment getViewModel() {
        return viewModel;
    }

    /**
     * Replacing the fragment calls invalidateAll(), so the subclass's next pass sees the new
     * value. The code does not check for null.
     */
    public void setViewModel(PendingPaymentFragment value) {
        this.viewModel = value;
        invalidateAll();
    }
    public final TextView statusView;

    public final ConstraintLayout mainLayout;
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout infoLayout;
    public final ConstraintLayout dragCard;

    public final ConstraintLayout footerLayout;
    public final TextView priceView;
    public final TextView noteView;
    public final Button payButton;
    public final Button actionButton;
    public final TextView titleView;

    public final View dividerView;
    public final View divider;

    /**
     * textView is the status view, textView4 the title, textView2 the price and textView3 the
     * note.
     */
    public SubscribeBaseBinding(Object obj, View view, TextView textView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView2, TextView textView3, Button button, TextView textView4, View view2) {
        super(obj, view, 0);
        this.statusView = textView;
        this.mainLayout = constraintLayout;
        // rootLayout, dragCard, actionButton and divider are set from mainLayout, infoLayout,
        // payButton and dividerView, so each pair points at one view.
        this.rootLayout = this.mainLayout;
        this.infoLayout = constraintLayout2;
        this.dragCard = this.infoLayout;
        this.footerLayout = constraintLayout3;
        this.priceView = textView2;
        this.noteView = textView3;
        this.payButton = button;
        this.actionButton = this.payButton;
        this.titleView = textView4;
        this.dividerView = view2;
        this.divider = this.dividerView;
    }
}
