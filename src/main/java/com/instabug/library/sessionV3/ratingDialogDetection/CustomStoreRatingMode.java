/*
 * Adds a "csr" rating-mode value to rating-dialog JSON once the custom store-rating API has been
 * invoked. onRatingDialogInvoked and reset both hand work to the executor: a TimedRatingTask of
 * kind 1 records the invocation time, and reset clears it. addRatingModeToData runs on the
 * caller's thread. It reads the stored time and the config switches, picks mode 1 or 2 from the
 * elapsed time, and writes that mode into the JSON. When nothing is recorded or the feature is
 * off, the data passes through unchanged.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import com.instabug.library.sessionV3.configurations.RateDetectionConfigurations;
import com.instabug.library.sessionV3.configurations.SessionConfigurations;
import com.instabug.library.sessionV3.manager.SessionManager;
import com.instabug.library.sessionV3.providers.AppDataProvider;
import com.instabug.library.util.extenstions.LogExtensions;

import app.util2.AppHelpers;
import j3.BindingUtils;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import com.bellador.app.model.api.response.book.BookResponseUtils;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class CustomStoreRatingMode implements RatingDataDecorator {
    private final Executor executor;

    private final RateDetectionConfigurations rateDetectionConfigs;
    private final AppDataProvider appDataProvider;
    private final SessionConfigurations sessionConfigs;

    /**
     * Null means no invocation has been recorded since construction or the last reset.
     */
    private Long ratingInvokedAt;

    public CustomStoreRatingMode(
            AppDataProvider appDataProvider,
            RateDetectionConfigurations rateDetectionConfigurations,
            SessionConfigurations sessionConfigurations,
            Executor executor) {
        Intrinsics.checkNotNullParameter(appDataProvider, "appDataProvider");
        Intrinsics.checkNotNullParameter(rateDetectionConfigurations,
                "rateDetectionConfigurations");
        Intrinsics.checkNotNullParameter(sessionConfigurations, "sessionConfigurations");
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.appDataProvider = appDataProvider;
        this.rateDetectionConfigs = rateDetectionConfigurations;
        this.sessionConfigs = sessionConfigurations;
        this.executor = executor;
    }

    public static void recordInvocationTask(CustomStoreRatingMode provider, long timestampMicros) {
        recordInvocation(provider, timestampMicros);
    }

    public static void clearInvocationTask(CustomStoreRatingMode provider) {
        clearInvocation(provider);
    }

    @Override
    public String addRatingModeToData(long timestampMicros, String data) {
        if (ratingInvokedAt == null || !isRatingModeEnabled()) {
            return data;
        }

        int customRatingMode = resolveCsrMode(timestampMicros);

        String updatedData = appendCsrMode(data, customRatingMode);

        return updatedData == null ? data : updatedData;
    }

    // 2 when more than the configured threshold has passed since the rating API was invoked, else 1
    private int resolveCsrMode(long timestampMicros) {
        return isSessionDurationExceeded(timestampMicros) ? 2 : 1;
    }

    /**
     * Example: invoked at 1_000_000 and called with 1_500_000 gives an elapsed 500_000. With a
     * threshold of 300_000 this returns true and the mode is 2. An elapsed time exactly equal to
     * the threshold still gives mode 1. The threshold is compared with the raw difference, with no
     * unit conversion.
     */
    private boolean isSessionDurationExceeded(long timestampMicros) {
        Long invokedAt = ratingInvokedAt;
        long duration =
                timestampMicros - (invokedAt == null ? 0 : invokedAt);
        return duration > rateDetectionConfigs.getThreshold();
    }

    private String appendCsrMode(
            String rateDialogData,
            int csrMode
            ) {
        try {
            // A null input becomes an empty object, so the result is then just {"csr":1} or
            // {"csr":2}. A non-null string that is not a JSON object throws and lands in the
            // catch.
            JSONObject jsonData = orEmptyJson(rateDialogData == null ? null : new JSONObject(rateDialogData));
            jsonData.put("csr", csrMode);
            return jsonData.toString();
        } catch (Throwable throwable) {
            // When the helper yields a non-null throwable it is passed on for reporting. The
            // caller always gets the input string back unchanged.
            var result = AppHelpers.failure(throwable);
            var reportException = sw.i_2.a(result);
            if (reportException != null) {
                BookResponseUtils.reportAndLogError("Something Went Wrong While adding Custom Store Rate Mode in Rating Dialog Data", reportException, reportException, "IBG-Core", reportException);
            }
            return rateDialogData;
        }
    }


    private JSONObject orEmptyJson(JSONObject data) {
        return data == null ? new JSONObject() : data;
    }

    @Override
    public void onRatingDialogInvoked(long timestampMicros) {
        // Recording happens on the executor, so an addRatingModeToData call made right after this
        // one may not see the new time yet.
        executor.execute(new TimedRatingTask(this, 1, timestampMicros));
    }

    @Override
    public void reset() {
        executor.execute(() -> clearInvocationTask(this));
    }

    private static void recordInvocation(
            CustomStoreRatingMode provider,
            long timestampMicros) {
        Intrinsics.checkNotNullParameter(provider, "this$0");

        // Three gates must all pass before the time is stored: rating mode enabled, app eligible,
        // and a current session present. If any gate fails, the previous value, including an older
        // time, stays in place.
        var mode = provider.isRatingModeEnabled() ? provider : null;
        if (mode == null) {
            return;
        }

        mode = provider.appDataProvider.isAppEligible() ? mode : null;
        if (mode == null) {
            return;
        }

        var session = SessionManager.SessionHolder.getSession();
        mode = session == null ? null : mode;

        if (mode != null) {
            provider.ratingInvokedAt = timestampMicros;
            LogExtensions.logInfo(BindingUtils.concatLong("Custom Ratting Dialog API is invoked at ", timestampMicros), null, false, 3, null);
        }
    }

    private boolean isRatingModeEnabled() {
        return sessionConfigs.isSessionTrackingEnabled() &&
                rateDetectionConfigs.isEnabled() &&
                rateDetectionConfigs.isRatingAllowed();
    }

    private static void clearInvocation(
            CustomStoreRatingMode provider) {
        Intrinsics.checkNotNullParameter(provider, "this$0");
        provider.ratingInvokedAt = null;
    }
}
