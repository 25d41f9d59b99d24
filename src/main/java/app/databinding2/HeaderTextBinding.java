/*
 * Abstract binding for a header and two text views, each reachable under two field names:
 * titleView and confrimAndNotCancel share one TextView, subtitleView and confrimAndCancel the
 * other, and headerView and header the HeaderView. viewModel holds a CancelConfirmationFragment
 * assigned from outside.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.cancel.feedback.CancelConfirmationFragment;
import com.bellador.app.ui.custom_view.headers.HeaderView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderTextBinding
extends ViewDataBinding {
    public final HeaderView headerView;
    public final HeaderView header;
    public final TextView subtitleView;
    public final TextView confrimAndCancel;
    public final TextView titleView;
    public final TextView confrimAndNotCancel;
    public CancelConfirmationFragment viewModel;

    public HeaderTextBinding(Object object, View view, TextView textView, TextView textView2, HeaderView headerView) {
        super(object, view, 0);
        this.titleView = textView;
        this.confrimAndNotCancel = this.titleView;
        this.subtitleView = textView2;
        this.confrimAndCancel = this.subtitleView;
        this.headerView = headerView;
        this.header = this.headerView;
    }
}
