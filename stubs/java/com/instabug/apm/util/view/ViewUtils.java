// Stand-in for the Instabug APM SDK's view helper (com.instabug.library:instabug-apm), which no registry here serves.
// The SDK leaves its own screens out of tracing; the stand-in SDK has none, so only the Instabug stand-in
// activities (package com.instabug) count as excluded.
package com.instabug.apm.util.view;

import android.app.Activity;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isActivityExcluded(Activity activity) {
        return activity == null || activity.getClass().getName().startsWith("com.instabug.");
    }
}
