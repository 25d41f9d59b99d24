package app.analytics;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.g_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Argument checks and a dp conversion that the shrinker merged under this name. Enum arguments
 * that the compiler turned into ints are ordinal + 1, with 0 standing for null.
 */
public final class EventLogger {
    private EventLogger() {
    }

    /** dp in pixels for the view's context; name is the expression the null check reports. */
    public static int dpToPx(View view, String name, float dp) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, name);
        return g_2.t(dp, context);
    }

    public static void validateType(int type, String name) {
        if (type == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkPageType(int pageType) {
        validateType(pageType, "pageType");
    }

    /** Checks a failed call's arguments and logs the failure. */
    public static void logError(Object call, String callName, Throwable failure, String failureName, Throwable logged) {
        Intrinsics.checkNotNullParameter(call, callName);
        Intrinsics.checkNotNullParameter(failure, failureName);
        Log.e("EventLogger", String.valueOf(logged.getMessage()), logged);
    }
}
