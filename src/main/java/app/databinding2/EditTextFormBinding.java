/*
 * Abstract holder for a single-input form: an EditText and two TextViews, each also reachable
 * under a second name (inputField, cancelButton, changeButton), plus an EditYearlyGoalFragment
 * slot that the constructor leaves null.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.category.state.EditYearlyGoalFragment;

public abstract class EditTextFormBinding extends ViewDataBinding {
  public final EditText editText;
  public final EditText inputField;

  public final TextView hint;
  public final TextView cancelButton;

  public final TextView textView5;
  public final TextView changeButton;

  public EditYearlyGoalFragment viewModel;

  public EditTextFormBinding(final Object _bindingComponent, final View _root,
      final TextView hint, final TextView textView5, final EditText editText) {
    // 0 observable fields, so no change listeners are registered.
    super(_bindingComponent, _root, 0);
    this.hint = hint;
    this.cancelButton = this.hint;
    this.textView5 = textView5;
    this.changeButton = this.textView5;
    this.editText = editText;
    this.inputField = this.editText;
  }
}
