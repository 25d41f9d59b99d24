// Stand-in for Instabug's display helper (Instabug is not served): the app calls its dp-to-pixel
// conversion. Only the called member.
package com.instabug.library.util;

import android.content.res.Resources;
import android.util.TypedValue;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** dp converted to whole pixels with the resources' display density. */
    public static int dpToPx(Resources resources, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }
}
