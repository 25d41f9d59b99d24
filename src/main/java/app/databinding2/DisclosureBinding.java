package app.databinding2;

import android.view.View;
import android.widget.TextView;

import n2.e_2;

/** Views of fragment_app_discosure: the disclosure message. */
public abstract class DisclosureBinding extends e_2 {
    public final TextView messageText;

    public DisclosureBinding(Object bindingComponent, View root, TextView messageText) {
        super(root, 0, bindingComponent);
        this.messageText = messageText;
    }
}
