package app.databinding2;

import android.view.View;

/**
 * panel is a nested ContinueChatBinding, not a view. anchorView takes any View.
 */
public abstract class PanelBinding extends n2.e_2 {

    public final View anchorView;
    public final ContinueChatBinding panel;

    public PanelBinding(final Object bindingComponent, final View root, final View view, final ContinueChatBinding continueChatBinding) {
        super(root, 0, bindingComponent);
        this.anchorView = view;
        this.panel = continueChatBinding;
    }
}
