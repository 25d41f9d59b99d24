package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import app.cancel.feedback.HaveBugFragment;
import com.bellador.app.ui.custom_view.headers.HeaderView;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. mListener is the bound feedback screen.
 */
public abstract class BaseEditBinding extends ViewDataBinding {

	public final EditText issueEditText;
	public final EditText input;
	public final HeaderView header;
	public final Button submitButton;
	public final Button sendButton;
	public HaveBugFragment mListener;

	public BaseEditBinding(Object _bindingComponent, View _root, EditText issueEditText, HeaderView header, Button submitButton) {
		super(_bindingComponent, _root, 0);
		this.issueEditText = issueEditText;
		this.input = this.issueEditText;
		this.header = header;
		this.submitButton = submitButton;
		this.sendButton = this.submitButton;
	}
}
