// Stand-in: data binding's ViewDataBinding.IncludedLayouts under its minified name (databinding-runtime
// is not served). j(index, slots, layoutIds, names) = setIncludes.
package cg;

import androidx.databinding.ViewDataBinding;

public class s_2 extends ViewDataBinding.IncludedLayouts {
    public s_2(int bindingCount) {
        super(bindingCount);
    }

    public void j(int index, int[] slots, int[] layoutIds, String[] layouts) {
        setIncludes(index, layouts, slots, layoutIds);
    }
}
