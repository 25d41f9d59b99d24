package pt;

import android.view.View;

import java.util.List;
import java.util.Map;

/** The shrinker's merge of an analytics logger and a dp conversion, handed on to the app's own two. */
public final class EventLogger {
    private EventLogger() {
    }

    public static int dpToPx(View view, String name, float dp) {
        return app.analytics.EventLogger.dpToPx(view, name, dp);
    }

    public static int toPixels(View view, String name, float dp) {
        return app.analytics.EventLogger.dpToPx(view, name, dp);
    }

    public static void t(String name, Map params, List tools, int defaults) {
        tracking.EventLogger.logEvent(name, params, tools, defaults);
    }
}
