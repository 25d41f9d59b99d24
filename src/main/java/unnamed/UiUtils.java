package unnamed;

import android.app.Activity;
import android.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Action bar and view-tree helpers of the older screens. */
public final class UiUtils {
    private UiUtils() {
    }

    /** Shows title on the action bar in place of the app name. */
    public static void setupActionBar(Activity activity, ActionBar actionBar, String title) {
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
    }

    /** Puts title on the action bar; the notification list and the older login screen name it so. */
    public static void setActionBarTitle(Activity activity, ActionBar actionBar, String title) {
        setupActionBar(activity, actionBar, title);
    }

    /** Adds to out every view under root (root included) that is an instance of type, depth first. */
    public static <T> void collectViews(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), type, out);
            }
        }
    }
}
