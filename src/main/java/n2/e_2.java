// Stand-in: data binding's ViewDataBinding under its minified name (databinding-runtime is not served).
// K = mapBindings, C = bind, H = inflateInternal, M = setRootTag, L = requestRebind,
// D = executeBindings, G = hasPendingBindings, I = invalidateAll, E = executeBindingsOn (run own bindings), t = notifyChange,
// e = the root view, d = the field observers,
// j = the including binding.
package n2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class e_2 extends ViewDataBinding {
    /** Read by the app only to force the binding class's initialisation. */
    public static final int r = 0;
    public final View e;
    public final Object[] d;
    /** The binding that includes this one (set by the including binding); rebinds go through it. */
    public e_2 j;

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

    @Override
    public void requestRebind() {
        if (j != null) {
            j.requestRebind();
            return;
        }
        super.requestRebind();
    }

    @Override
    public void executePendingBindings() {
        if (j != null) {
            j.executePendingBindings();
            return;
        }
        super.executePendingBindings();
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

    /** executeBindings under the name that some generated classes override; it runs after D(). */
    public void resetDirtyFlags() {
    }

    /** Runs this binding's own pending bindings; an including binding calls it on what it includes. */
    public void E() {
        executeBindings();
    }

    // The callers' names for notifyPropertyChanged (BaseObservable) after a bound variable is set.
    public void t() {
        notifyChange();
    }

    public void notifyPropertyChanged() {
        notifyChange();
    }

    public void notifyChanged() {
        notifyChange();
    }

    public void notifyBindingChanged() {
        notifyChange();
    }

    public void notifyFragmentChanged() {
        notifyChange();
    }

    public void notifyCallbackChanged() {
        notifyChange();
    }

    public void notifyCardChanged() {
        notifyChange();
    }

    public void notifyListenerChanged() {
        notifyChange();
    }

    // The callers' names for requestRebind.
    public void rebind() {
        requestRebind();
    }

    public void scheduleRebind() {
        requestRebind();
    }

    @Override
    protected boolean bridged(int which) {
        if (which == 0) {
            D();
            resetDirtyFlags();
        } else if (which == 2) {
            I();
        }
        return which == 1 && G();
    }
}
