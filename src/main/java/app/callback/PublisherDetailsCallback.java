/*
 * Handles the result of the publisher details request for a PublisherActivity. Failure and
 * response both hide the loading indicator first. A response that passes ApiErrorHandler has its
 * body posted to the activity's stateLiveData. While the activity's loaded flag is false, such a
 * response also logs a screen-opened analytics event with the publisher's id and name.
 */
package app.callback;

import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.response.publisher.PublisherDetailsResponse;
import com.bellador.app.ui.activities.book_owners.PublisherActivity;
import com.bumptech.glide.f_2;

import java.util.HashMap;

import app.util6.ApiErrorHandler;

import kotlin.jvm.internal.Intrinsics;
import tracking.EventLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;


public final class PublisherDetailsCallback implements Callback {

    public final PublisherActivity activity;

    public PublisherDetailsCallback(PublisherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        activity.hideLoading();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        activity.hideLoading();
        // The body is used only when handleResponse returns true; it receives this callback and
        // the call along with an exception built from the response.
        if (ApiErrorHandler.handleResponse(new BelladorApiException(f_2.U(response)), response, this, call)) {
            Object body = response.body();
            Intrinsics.checkNotNull(body);
            // The body is posted before its publisher info is checked, so observers get it even if
            // that check then throws.
            activity.stateLiveData.postValue(body);
            PublisherDetailsResponse.PublisherInfo pubInfo = ((PublisherDetailsResponse) body).getPublisherInfo();
            Intrinsics.checkNotNullExpressionValue(pubInfo, "response.body()!!.publisherInfo");
            // Setting loaded before logging keeps later responses from logging the event again
            // while the flag stays true.
            if (!activity.loaded) {
                activity.loaded = true;
                AnalyticsTracker tracker = AnalyticsUtils.tracker;
                tracker.getClass();
                String publisherId = String.valueOf(pubInfo.getId());
                String name = pubInfo.getName();
                Intrinsics.checkNotNullExpressionValue(name, "pubInfo.name");

                Intrinsics.checkNotNullParameter(publisherId, "publisher_id");
                HashMap params = new HashMap();
                params.put("publisher_id", publisherId);
                // Both values are strings: the numeric publisher id is turned into text by
                // String.valueOf before it is put here.
                params.put("publisher_name", name);
                EventLogger.logEvent("publisher_details_screen_opened", params, null, 1020);
            }
        }
    }
}
