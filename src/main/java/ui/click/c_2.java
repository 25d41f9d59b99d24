package ui.click;

import android.view.View;

import butterknife.internal.Utils;

/**
 * butterknife.internal.Utils under its shrunk name: b = findRequiredView (id and description
 * first, root last), a = castView, c = findRequiredViewAsType.
 */
public final class c_2 {
    private c_2() {
    }

    public static View b(int id, String who, View source) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
