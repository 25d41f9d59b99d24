// Stand-in: data binding's ViewDataBinding under the name that these custom views call
// (databinding-runtime is not served); n2.e_2 holds its members.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BindingBase extends n2.e_2 {
    public BindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    /** ViewDataBinding.inflateInternal: inflates layoutId and returns its binding. */
    public static n2.e_2 inflateBinding(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return n2.e_2.H(inflater, layoutId, parent, attachToParent, bindingComponent);
    }
}
