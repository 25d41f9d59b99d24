/*
 * Reads the window type from a root view's layout parameters.
 */
package com.instabug.library.instacapture.screenshot;

import androidx.annotation.NonNull;

public abstract class ScreenshotViewUtils {
    public static final int getWindowType(@NonNull RootViewInfo rootViewInfo) {
        return rootViewInfo.getLayoutParams().type;
    }
}
