/*
 * Reports a notch by asking a vendor feature class, found by reflection through the window's class
 * loader, whether NOTCH_FEATURE is supported.
 */
package notch;

import android.view.Window;

/** Vivo before Android P: android.util.FtFeature.isFeatureSupport(0x20) marks a notch. */
public final class VivoCutout extends Cutout {
    private static final int NOTCH_FEATURE = 0x20;

    @Override
    public boolean hasCutout(Window window) {
        try {
            ClassLoader loader = window.getContext().getClassLoader();
            Class<?> feature = loader.loadClass("android.util.FtFeature");
            // The int is boxed for invoke; a null, missing or throwing call ends in the catch and
            // gives false.
            return (Boolean) feature.getMethod("isFeatureSupport", int.class).invoke(null, NOTCH_FEATURE);
        } catch (Exception e) {
            return false;
        }
    }
}
