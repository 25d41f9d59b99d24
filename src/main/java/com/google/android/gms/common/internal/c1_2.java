package com.google.android.gms.common.internal;

import android.view.Window;

/**
 * A helper of the app's that R8 placed under this name. ReaderActivitySetup calls t on the reader's
 * window on API 31 and above only, inside a try: Window.setHideOverlayWindows, of API 31, which
 * throws a SecurityException without the HIDE_OVERLAY_WINDOWS permission; the reader hides other
 * apps' overlays over the book.
 */
public final class c1_2 {
    private c1_2() {
    }

    public static void t(Window window) {
        window.setHideOverlayWindows(true);
    }
}
