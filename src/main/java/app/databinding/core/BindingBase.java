// Stand-in: data binding's ViewDataBinding under the name that these generated bindings extend
// (databinding-runtime is not served); n2.e_2 holds its members.
package app.databinding.core;

import android.view.View;

public abstract class BindingBase extends n2.e_2 {
    public BindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
