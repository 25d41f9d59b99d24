/*
 * Keeps a record of the activity in front by writing MainApplication.currentActivity from
 * lifecycle callbacks. Creation and resume set the field, and destruction clears it only if it
 * still holds that activity. topActivity reads the field and falls back to the caller's activity
 * when it is empty.
 */
package startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.MainApplication;

/**
 * Keeps MainApplication.currentActivity on the activity in front, for the code that needs an
 * activity without being handed one.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final Application application;

    public ActivityTracker(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        track(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        track(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Comparing first stops an older activity that is destroyed after a newer one resumed from
        // clearing the newer one.
        if (MainApplication.currentActivity == activity) {
            MainApplication.currentActivity = null;
        }
    }

    /** The activity in front, or fallback when none is tracked. */
    public static Activity topActivity(Activity fallback) {
        // Reading the field once means the null check and the returned value see the same
        // activity.
        Activity current = MainApplication.currentActivity;
        return current != null ? current : fallback;
    }

    private static void track(Activity activity) {
        // Other activity types are skipped, so the field keeps the last FragmentActivity that was
        // tracked.
        if (activity instanceof FragmentActivity) {
            MainApplication.currentActivity = (FragmentActivity) activity;
        }
    }
}
