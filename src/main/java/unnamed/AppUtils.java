package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bellador.app.R;

import app.logging.AppLogger;

/** Small helpers of the search screen: colours, error texts and timing logs. */
public final class AppUtils {
    private AppUtils() {
    }

    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The throwable's own message, or the generic error text when it has none. */
    public static String errorMessage(Context context, Throwable t) {
        String message = t == null ? null : t.getLocalizedMessage();
        return message == null || message.isEmpty() ? context.getString(R.string.something_went_wrong) : message;
    }

    /**
     * True for a successful response; otherwise ApiErrorHandler logs the request and hands the response's
     * error to the callback's onFailure.
     */
    public static boolean checkResponse(retrofit2.Response<?> response, retrofit2.Callback<?> callback, retrofit2.Call<?> call) {
        return app.util6.ApiErrorHandler.checkResponse(new com.bellador.app.model.api.base.BelladorApiException(
                com.bumptech.glide.f_2.U(response)), response, callback, call);
    }

    /** Logs label followed by the milliseconds since startNanos (a System.nanoTime value). */
    public static void logElapsed(long startNanos, String label) {
        AppLogger.debug(label + (System.nanoTime() - startNanos) / 1_000_000 + " ms");
    }
}
