/*
 * Holds the title, subtitle, input and header views of a layout whose variable is an
 * OtherIssueFragment, and exposes the title and subtitle views under two names each.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.cancel.feedback.OtherIssueFragment;
import androidx.databinding.ViewDataBinding;
import com.bellador.app.ui.custom_view.headers.HeaderView;

public abstract class EditTextHeaderBinding extends ViewDataBinding {
  public final EditText input;

  public final HeaderView header;

  public final TextView subtitleText;
  public final TextView confrimAndCancel;

  public final TextView titleText;
  public final TextView confrimAndNotCancel;

  public OtherIssueFragment viewModel;
  /** Sets the bound variable and rebinds every expression. */
  public void setBackActionListener(OtherIssueFragment value) {
    this.viewModel = value;
    invalidateAll();
  }

  public EditTextHeaderBinding(Object _bindingComponent, View _root, TextView titleText,
      TextView subtitleText, EditText input, HeaderView header) {
    // Zero is the number of observable fields this binding watches.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    // confrimAndNotCancel and titleText refer to the same TextView, as do confrimAndCancel and
    // subtitleText, so a change made through one name shows through the other.
    this.confrimAndNotCancel = this.titleText;
    this.subtitleText = subtitleText;
    this.confrimAndCancel = this.subtitleText;
    this.input = input;
    this.header = header;
  }
}
