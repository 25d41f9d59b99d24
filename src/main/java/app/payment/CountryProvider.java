/*
 * Gives the user's payment country through a SingleLiveEvent. A cached value is delivered at once;
 * otherwise a geo country request is made and its answer is handed to an ActionLambda that holds
 * the currency and the event. The static fields are shared by every caller in the process.
 */
package app.payment;

import android.content.Context;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.base.ApiResponse;
import com.bellador.app.model.api.response.CountryIpResponse;
import com.bellador.app.model.common.subs.CountryOfPayment;

import app.callbacks3.ActionLambda;
import kotlin.jvm.internal.Intrinsics;
import app.http.ApiCall;
import app.livedata.SingleLiveEvent;
import app.network.ApiFactory;
import app.persistence.ReaderUtils;

import java.util.ArrayList;

public abstract class CountryProvider {
    /**
     * While this is non-null, fetchCountry answers from it without any network request;
     * fetchCountry itself never writes it.
     */
    public static CountryOfPayment cachedCountry;
    public static final ArrayList pendingCallbacks = new ArrayList();
    /** The countries the payment screens offer, filled once from the first country answer. */
    public static final ArrayList countries = new ArrayList();

    public static void fetchCountry(String currency, SingleLiveEvent liveData) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        CountryOfPayment countryOfPayment = cachedCountry;
        if (countryOfPayment != null) {
            liveData.setValue(countryOfPayment);
            return;
        }
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        // An absolute URL is built from ApiFactory.baseUrl() and passed to getCountry, and the
        // call is wrapped before being enqueued.
        ApiCall<ApiResponse<CountryIpResponse>> countryCall = uy.h_2.of(ApiFactory.getDefaultApi(context).getCountry(ApiFactory.baseUrl() + "content/v1/geo/country"));
        Intrinsics.checkNotNullExpressionValue(countryCall, "getApi(MainApplication.g…/content/v1/geo/country\")");
        // Enqueued under the name listen_for_user_country; the reply reaches liveData only through
        // the ActionLambda.
        ReaderUtils.enqueueLogRequest(countryCall, 7, "listen_for_user_country", new ActionLambda(21, currency, liveData));
    }
}
