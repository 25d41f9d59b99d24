// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*, not served here): the task
// bodies app.dispatch3.DispatchTask runs. Instabug is not started here, so each keeps only its plain effect.
package com.instabug.library.util;

import android.app.Activity;

/** Tells its callback when the soft keyboard of an activity opens or closes. */
public class KeyboardEventListener {
    /** Told whether the keyboard is visible. */
    public interface b_2 {
        void a(boolean visible);
    }

    public boolean visible;

    /** Reports the keyboard's current state of the activity's window. */
    public static void b(KeyboardEventListener listener, Activity activity, b_2 callback) {
        android.view.View root = activity.getWindow().getDecorView();
        android.graphics.Rect visibleFrame = new android.graphics.Rect();
        root.getWindowVisibleDisplayFrame(visibleFrame);
        int hidden = root.getRootView().getHeight() - visibleFrame.height();
        boolean visible = hidden > root.getRootView().getHeight() * 0.15;
        if (visible != listener.visible) {
            listener.visible = visible;
            callback.a(visible);
        }
    }
}
