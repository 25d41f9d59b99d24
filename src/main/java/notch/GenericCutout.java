package notch;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

/**
 * The platform's cutout check, by kind: 0 devices without a known way (below Android P), which
 * report none; 1 and 2 Android P and later, which ask the window's insets; 3 Samsung before P, which
 * declares its cutout in the framework resource config_mainBuiltInDisplayCutout.
 */
public final class GenericCutout extends Cutout {
    public final int kind;

    public GenericCutout(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean hasCutout(Window window) {
        switch (kind) {
            case 1:
            case 2:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    return false;
                }
                WindowInsets insets = window.getDecorView().getRootWindowInsets();
                DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                return cutout != null && !cutout.getBoundingRects().isEmpty();
            case 3:
                android.content.res.Resources res = window.getContext().getResources();
                int id = res.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
                String spec = id > 0 ? res.getString(id) : null;
                return spec != null && !spec.isEmpty();
            default:
                return false;
        }
    }
}
