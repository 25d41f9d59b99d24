package binding;

import android.view.View;

import app.databinding2.SubscriptionStagesBinding;

/** Binding of sub_stages_view under its layout's name; SubStagesViewBindingImpl implements it. */
public abstract class SubStagesViewBinding extends SubscriptionStagesBinding {
    public SubStagesViewBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
