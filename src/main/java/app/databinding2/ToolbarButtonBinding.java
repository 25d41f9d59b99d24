/*
 * Abstract base binding holding a title TextView, a close ImageButton and a mutable viewModel of
 * type CvcHelpFragment that is null until assigned; it registers no observable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.help.CvcHelpFragment;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarButtonBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageButton closeButton;
    public CvcHelpFragment viewModel;

    public ToolbarButtonBinding(Object bindingComponent, View root, TextView titleText, ImageButton closeButton) {

        super(bindingComponent, root, 0);

        this.titleText = titleText;
        this.closeButton = closeButton;
    }
}
