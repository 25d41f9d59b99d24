package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The data-binding mappers' message join (the build outlined it from their error messages), and the
 * adapters' row inflation (the last argument names the inflated expression for its null check).
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot, String expression) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
        if (view == null) {
            throw new NullPointerException(expression);
        }
        return view;
    }
}
