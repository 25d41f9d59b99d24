// Stand-in: data binding's ViewDataBinding under the name that these generated bindings extend
// (databinding-runtime is not served); n2.e_2 holds its members.
package databinding;

import android.view.View;

public abstract class BaseDataBinding extends n2.e_2 {
    public BaseDataBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
