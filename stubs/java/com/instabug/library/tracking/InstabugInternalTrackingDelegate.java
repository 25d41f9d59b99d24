// Stand-in for the Instabug SDK's activity tracker (com.instabug.library:instabug-core), which no registry here
// serves: knows the activity now resumed, as the Instabug stand-in's Builder registers it.
package com.instabug.library.tracking;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class InstabugInternalTrackingDelegate {
    private static final InstabugInternalTrackingDelegate INSTANCE = new InstabugInternalTrackingDelegate();

    private volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static InstabugInternalTrackingDelegate getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
}
