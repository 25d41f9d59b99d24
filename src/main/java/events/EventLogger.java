package events;

import android.view.View;

import androidx.media3.exoplayer.RendererCapabilities;

import java.util.List;
import java.util.Map;

/**
 * The shrinker's merge of the analytics logger, an enum argument check, a media3 renderer
 * capability and two small sums, handed on to the classes that hold each of them.
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(String name, Map params, List tools, int defaults) {
        tracking.EventLogger.logEvent(name, params, tools, defaults);
    }

    public static void checkParameter(int value, String name) {
        app.events.EventLogger.checkParameter(value, name);
    }

    /** media3's renderer capabilities packed from the four support flags (RendererCapabilities.create). */
    public static int combine(int formatSupport, int adaptiveSupport, int tunnelingSupport, int fourthSupport) {
        return RendererCapabilities.create(formatSupport, adaptiveSupport, tunnelingSupport, fourthSupport);
    }

    /** (total - a * b) * scale. */
    public static float scaledDifference(float a, float b, float total, float scale) {
        return (total - a * b) * scale;
    }

    /** dp in pixels for the view's context, as a float; name is the expression the null check reports. */
    public static float resolveHeight(View view, String name, float dp) {
        return app.analytics.EventLogger.dpToPx(view, name, dp);
    }
}
