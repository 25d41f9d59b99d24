package inflation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The adapters' row inflation (the build outlined LayoutInflater.from(parent.context).inflate into it). */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static View inflateLayout(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflate(parent, layoutId, root, attachToRoot);
    }

    /** As inflate; expression names the inflated expression for its null check. */
    public static View inflateChecked(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot,
            String expression) {
        return util.BindingUtils.inflate(parent, layoutId, root, attachToRoot, expression);
    }
}
