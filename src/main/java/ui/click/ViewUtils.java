package ui.click;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Butterknife's view lookups (butterknife.internal.Utils) as the *_ViewBinding classes here call
 * them; findRequiredView takes the id and description first and the root view last.
 */
public class ViewUtils {
    /** Unused leftovers that the bindings read into locals; they carry no meaning. */
    public static final int initMarker = 0;
    public static final int NONE = 0;
    public static final int FLAG = 0;

    protected ViewUtils() {
    }

    public static View findRequiredView(int id, String who, View source) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T castRequiredView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
