package bindings;

import android.view.View;

import butterknife.internal.Utils;

/** Butterknife's view lookups (butterknife.internal.Utils) under the names and argument orders ForgotPasswordFragment_ViewBinding calls. */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View findView(int id, String who, View source) {
        return Utils.findRequiredView(source, id, who);
    }
}
