/*
 * Abstract binding that pairs an anchor view with a nested ContinueChatBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding extends ViewDataBinding {

    public final View anchorView;
    public final ContinueChatBinding panel;

    public PanelBinding(final Object bindingComponent, final View root, final View view, final ContinueChatBinding continueChatBinding) {
        super(bindingComponent, root, 0);
        this.anchorView = view;
        // The nested binding is stored as given, not rebuilt.
        this.panel = continueChatBinding;
    }
}
