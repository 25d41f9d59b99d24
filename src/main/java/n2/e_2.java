// Stand-in: data binding's ViewDataBinding under its minified name (databinding-runtime is not served).
// D = executeBindings, G = hasPendingBindings, I = invalidateAll.
package n2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class e_2 extends ViewDataBinding {
    /** Read by the app only to force the binding class's initialisation. */
    public static final int r = 0;

    public e_2(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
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
