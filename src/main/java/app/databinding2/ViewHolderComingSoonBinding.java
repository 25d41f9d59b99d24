package app.databinding2;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a single TextView from the bound layout, passed in by the constructor.
 */
public abstract class ViewHolderComingSoonBinding extends n2.e_2 {

    public final TextView textView;

    public ViewHolderComingSoonBinding(final Object bindingComponent, final View root, final TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }
}
