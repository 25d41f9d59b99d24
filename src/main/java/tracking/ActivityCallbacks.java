package tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.adjust.sdk.Adjust;

/**
 * Mode 0 tells Adjust when the app comes to the foreground and leaves it: every activity's resume
 * and pause is handed on. Mode 1 (registered once Instabug is set up in Arabic) lays Instabug's own
 * screens out right to left, as the app's are.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int mode;

    public ActivityCallbacks(int mode) {
        this.mode = mode;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (mode == 1) {
            return;
        }
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (mode == 1) {
            return;
        }
        Adjust.onPause();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (mode == 1 && activity.getClass().getName().startsWith("com.instabug.")) {
            activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
