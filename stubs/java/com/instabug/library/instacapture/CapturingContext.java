// Stand-in for the Instabug SDK's screenshot capturing context (com.instabug.library:instabug-core), which no
// registry here serves: the activity a capture is for, held weakly so a capture never keeps it alive.
package com.instabug.library.instacapture;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class CapturingContext {
    private final WeakReference<Activity> activity;

    public CapturingContext(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** The activity, or null once it is gone. */
    public Activity getActivity() {
        return activity.get();
    }
}
