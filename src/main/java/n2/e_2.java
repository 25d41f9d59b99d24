// Stand-in: data binding's ViewDataBinding under its minified name (databinding-runtime is not served).
// K = mapBindings, C = bind, H = inflateInternal, M = setRootTag, L = requestRebind,
// D = executeBindings, G = hasPendingBindings, I = invalidateAll, e = the root view, d = the field observers.
package n2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class e_2 extends ViewDataBinding {
    public final View e;
    public final Object[] d;

    public e_2(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.e = root;
        this.d = mLocalFieldObservers;
    }

    public static Object[] K(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(root, numBindings, includes, viewsWithIds);
    }

    public static e_2 C(View view, int layoutId, Object bindingComponent) {
        return bind(view, layoutId, bindingComponent);
    }

    public static e_2 H(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent,
            Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    public void M(View view) {
        setRootTag(view);
    }

    public void L() {
        requestRebind();
    }

    public void D() {
        executeBindings();
    }

    public boolean G() {
        return hasPendingBindings();
    }

    public void I() {
        invalidateAll();
    }

    @Override
    protected boolean bridged(int which) {
        if (which == 0) {
            D();
        } else if (which == 2) {
            I();
        }
        return which == 1 && G();
    }
}
