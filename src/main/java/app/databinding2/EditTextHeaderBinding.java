package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.cancel.feedback.OtherIssueFragment;
import app.databinding.core.BindingBase;
import com.bellador.app.ui.custom_view.headers.HeaderView;

/**
 * Abstract base for a header with a text input. viewModel is null until a caller assigns it.
 */
public abstract class EditTextHeaderBinding extends BindingBase {
  public final EditText input;

  public final HeaderView header;

  public final TextView subtitleText;

  public final TextView titleText;

  public OtherIssueFragment viewModel;

  /**
   * Parameter order is title, subtitle, input, header; subclasses must pass views in this order.
   */
  public EditTextHeaderBinding(Object _bindingComponent, View _root, TextView titleText,
      TextView subtitleText, EditText input, HeaderView header) {
    super(_root, 0, _bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.input = input;
    this.header = header;
  }
}
