// Stand-in: a binding base under this name in the minified package n2; data binding's ViewDataBinding
// (with its static bind) stands behind it. databinding-runtime is not served.
package n2;

import android.view.View;

public abstract class DataBindingUtil extends e_2 {
    public DataBindingUtil(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
