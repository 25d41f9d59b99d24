package binding;

import android.view.View;

import app.databinding2.SubscribeHeaderBaseBinding;

/** Binding of subscribe_header under its layout's name; ContainerItemBinding implements it. */
public abstract class SubscribeHeaderBinding extends SubscribeHeaderBaseBinding {
    public SubscribeHeaderBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
