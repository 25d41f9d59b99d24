package util;

import com.bellador.app.model.api.response.grouped_events.GetGroupedEventActiveStatusResponse;

import common.CommonUtils;

/**
 * Logging helpers and the grouped-event status cached by ConfigResponseHandler, which
 * MainTabbedActivity reads when it builds its tabs.
 */
public final class AppUtils {
    public static GetGroupedEventActiveStatusResponse cachedActiveStatus;

    private AppUtils() {
    }

    /** Null is ignored. */
    public static void logException(Exception exception) {
        if (exception != null) {
            CommonUtils.logException(exception);
        }
    }

    /** Null is ignored. */
    public static void logThrowable(Throwable throwable) {
        if (throwable != null) {
            CommonUtils.logException(throwable);
        }
    }
}
