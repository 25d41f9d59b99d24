/*
 * Abstract binding that keeps three labels, an EditText and a ReadingGoalForYearFragment view
 * model field for a form layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.category.state.ReadingGoalForYearFragment;

public abstract class EditFormBinding extends ViewDataBinding {

    public ReadingGoalForYearFragment mViewModel;
    public final TextView firstLabel;
    public final TextView changeButton;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final EditText inputField;

    public EditFormBinding(final Object bindingComponent, final View root, final TextView textView, final TextView textView2, final TextView textView3, final EditText editText) {
        super(bindingComponent, root, 0);
        this.firstLabel = textView;
        // changeButton is not a separate view. It is the same TextView as firstLabel, so any
        // change made through either field affects both.
        this.changeButton = this.firstLabel;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
        this.inputField = editText;
    }
}
