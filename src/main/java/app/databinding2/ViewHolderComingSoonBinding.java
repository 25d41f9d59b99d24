/*
 * Abstract binding that holds the single TextView of a view-holder layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderComingSoonBinding extends ViewDataBinding {

    public final TextView textView;

    public ViewHolderComingSoonBinding(final Object bindingComponent, final View root, final TextView textView) {
        // Passes 0 observed fields to ViewDataBinding.
        super(bindingComponent, root, 0);
        this.textView = textView;
    }
}
