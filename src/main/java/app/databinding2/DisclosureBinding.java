/*
 * Holds the disclosure layout's single message view, set once by the constructor and never
 * reassigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Views of fragment_app_discosure: the disclosure message. */
public abstract class DisclosureBinding extends ViewDataBinding {
    public final TextView messageText;

    public DisclosureBinding(Object bindingComponent, View root, TextView messageText) {
        // 0 means no fields are observed.
        super(bindingComponent, root, 0);
        this.messageText = messageText;
    }
}
