package unnamed;

import android.content.Context;

import app.dimens.Dimensions;

/** Screen measures under the names the search screen uses. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(float dp, Context context) {
        return Dimensions.dpToPx(dp, context);
    }
}
