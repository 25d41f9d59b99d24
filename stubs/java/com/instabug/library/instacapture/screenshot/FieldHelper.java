// Stand-in for the Instabug SDK's window lookup (com.instabug.library:instabug-core), which no registry here serves.
// The SDK reads every window of the process by reflection; the stand-in reads none of the platform's hidden state, so
// it finds only the activity's own window.
package com.instabug.library.instacapture.screenshot;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

public final class FieldHelper {
    private FieldHelper() {
    }

    public static List<RootViewInfo> getRootViews(Activity activity, int[] ignoredViewsIds) {
        List<RootViewInfo> roots = new ArrayList<>();
        Window window = activity.getWindow();
        View decorView = window != null ? window.peekDecorView() : null;
        if (decorView != null) {
            Rect rect = new Rect();
            decorView.getGlobalVisibleRect(rect);
            roots.add(new RootViewInfo(decorView, rect, window.getAttributes()));
        }
        return roots;
    }
}
