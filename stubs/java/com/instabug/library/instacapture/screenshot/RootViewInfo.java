// Stand-in for the Instabug SDK's screenshot root-view record (com.instabug.library:instabug-core), which no
// registry here serves: one window's root view, its frame and its layout params.
package com.instabug.library.instacapture.screenshot;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

public final class RootViewInfo {
    private final View view;
    private final Rect rect;
    private final WindowManager.LayoutParams layoutParams;

    public RootViewInfo(View view, Rect rect, WindowManager.LayoutParams layoutParams) {
        this.view = view;
        this.rect = rect;
        this.layoutParams = layoutParams;
    }

    public View getView() {
        return view;
    }

    public Rect getRect() {
        return rect;
    }

    /** True for a window above the activity's own, such as a dialog. */
    public boolean isOverlayViews() {
        return layoutParams != null && layoutParams.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }
}
