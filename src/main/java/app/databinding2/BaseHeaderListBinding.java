package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.cancel.feedback.PausePeriodFragment;
import com.bellador.app.ui.custom_view.headers.HeaderView;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. viewModel is the bound pause screen.
 */
public abstract class BaseHeaderListBinding extends ViewDataBinding {

	public final TextView subtitleView;
	public final TextView confrimAndNotCancel;
	public final TextView titleView;
	public final TextView confrimAndCancel;
	public final HeaderView header;
	public final RecyclerView pauseRv;
	public final RecyclerView list;
	public PausePeriodFragment viewModel;
	/** Sets the bound variable and rebinds every expression. */
	public void setViewModel(PausePeriodFragment value) {
		this.viewModel = value;
		invalidateAll();
	}

	public BaseHeaderListBinding(Object _bindingComponent, View _root, TextView subtitleView, TextView titleView, HeaderView header, RecyclerView pauseRv) {
		super(_bindingComponent, _root, 0);
		this.subtitleView = subtitleView;
		this.confrimAndNotCancel = this.subtitleView;
		this.titleView = titleView;
		this.confrimAndCancel = this.titleView;
		this.header = header;
		this.pauseRv = pauseRv;
		this.list = this.pauseRv;
	}
}
