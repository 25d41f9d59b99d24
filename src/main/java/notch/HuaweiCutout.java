/*
 * Reports a notch by calling a vendor utility's static check, which is found by reflection through
 * the window's class loader.
 */
package notch;

import android.view.Window;

/** Huawei before Android P: com.huawei.android.util.HwNotchSizeUtil.hasNotchInScreen(). */
public final class HuaweiCutout extends Cutout {
    @Override
    public boolean hasCutout(Window window) {
        try {
            ClassLoader loader = window.getContext().getClassLoader();
            Class<?> util = loader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // A null return fails the unboxing inside the try, so it also gives false, like any
            // missing class or method.
            return (Boolean) util.getMethod("hasNotchInScreen").invoke(null);
        } catch (Exception e) {
            return false;
        }
    }
}
