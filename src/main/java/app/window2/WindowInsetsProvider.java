/*
 * Shares one stateless instance that reads the window insets for a context. It asks the context's
 * WindowManager for the current window metrics and takes their insets. getCurrentWindowMetrics
 * exists only from API 30. The platform insets are then wrapped in WindowInsetsCompat with a null
 * view, so the result is not tied to any view hierarchy.
 */
package app.window2;

import android.content.Context;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.NonNull;


import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.internal.Intrinsics;


/**
 * Provides the current window insets, read through WindowMetrics (Android 11+).
 */
public final class WindowInsetsProvider {

    public static final WindowInsetsProvider instance = new WindowInsetsProvider();

    @NonNull
    public final WindowInsetsCompat getWindowInsets2(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The lookup is typed by class, and the result is cast without a check before use.
        Object systemService = context.getSystemService(WindowManager.class);
        WindowMetrics currentWindowMetrics = ((WindowManager) systemService).getCurrentWindowMetrics();
        WindowInsets windowInsets = currentWindowMetrics.getWindowInsets();
        Intrinsics.checkNotNullExpressionValue(windowInsets, "context.getSystemService\u2026indowMetrics.windowInsets");
        return WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null);
    }
}
