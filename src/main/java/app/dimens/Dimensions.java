package app.dimens;

import android.content.Context;
import android.util.TypedValue;

/** Dimension conversions for code that sizes views and spans. */
public final class Dimensions {
    private Dimensions() {
    }

    /** Density-independent pixels to whole pixels for the context's display. */
    public static int dpToPx(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
