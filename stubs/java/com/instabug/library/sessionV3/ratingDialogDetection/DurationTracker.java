// Stand-in for the Instabug SDK's duration-tracker contract (com.instabug.library:instabug-core, not served here):
// the members that KeyboardDurationTracker implements.
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

public interface DurationTracker {
    void startTracking(Activity activity);

    void stopTracking();

    /** The tracked duration in microseconds, or null when nothing was tracked. */
    Long getDuration();
}
