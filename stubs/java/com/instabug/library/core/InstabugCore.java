// Stand-in for the Instabug SDK's core facade (com.instabug.library:instabug), which no registry here serves.
// Only the called members; a reported error goes to the Android log and is sent nowhere.
package com.instabug.library.core;

import android.util.Log;

public final class InstabugCore {
    private InstabugCore() {
    }

    private static final java.util.concurrent.atomic.AtomicInteger startedActivities = new java.util.concurrent.atomic.AtomicInteger();

    /** Counts activities between onStart and onStop (and tracks the resumed one) once Instabug's Builder registers the callbacks below. */
    /** The SDK's locale: the one set on Instabug, else the context's own. */
    public static java.util.Locale getLocale(android.content.Context context) {
        java.util.Locale locale = com.instabug.library.Instabug.getLocale();
        return locale != null ? locale : context.getResources().getConfiguration().getLocales().get(0);
    }

    public static int getStartedActivitiesCount() {
        return startedActivities.get();
    }

    public static void registerActivityCounter(android.app.Application application) {
        application.registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(android.app.Activity a, android.os.Bundle b) { }
            @Override public void onActivityStarted(android.app.Activity a) { startedActivities.incrementAndGet(); }
            @Override public void onActivityResumed(android.app.Activity a) {
                com.instabug.library.tracking.InstabugInternalTrackingDelegate.getInstance().setCurrentActivity(a);
            }
            @Override public void onActivityPaused(android.app.Activity a) {
                com.instabug.library.tracking.InstabugInternalTrackingDelegate tracker =
                        com.instabug.library.tracking.InstabugInternalTrackingDelegate.getInstance();
                if (tracker.getCurrentActivity() == a) {
                    tracker.setCurrentActivity(null);
                }
            }
            @Override public void onActivityStopped(android.app.Activity a) { startedActivities.decrementAndGet(); }
            @Override public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle b) { }
            @Override public void onActivityDestroyed(android.app.Activity a) { }
        });
    }

    public static void reportError(Throwable throwable, String message) {
        Log.e("IBG-Core", message, throwable);
    }
}
