/*
 * Carries a subscription view model, a package list and upgrade and free-trial flags into one
 * price request. fetchSubscriptionPrices marks the view model as refreshing, builds the prices
 * call from the view model's selected index and hands it to ReaderUtils with a
 * SubscriptionPricesHandler.
 */
package app.checkout;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.response.stripe.SubscriptionPricesResponse;

import java.util.ArrayList;

import app.deeplink.SubscriptionPricesHandler;
import app.network.ApiFactory;
import app.persistence.ReaderUtils;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class SubscriptionPricesRequest {
    public final SubscriptionViewModel viewModel;
    public final ArrayList packages;
    public final boolean upgrade;
    public final boolean freeTrial;

    public SubscriptionPricesRequest(SubscriptionViewModel viewModel, ArrayList packages, boolean upgrade, boolean freeTrial) {
        this.viewModel = viewModel;
        this.packages = packages;
        this.upgrade = upgrade;
        this.freeTrial = freeTrial;
    }

    public final void fetchSubscriptionPrices() {
        // Refreshing is switched on before the call is built or enqueued.
        this.viewModel.setRefreshing(true);
        Call<ArrayList<SubscriptionPricesResponse>> subscribe = ApiFactory.getDefaultApi(MainApplication.appContext).getSubscriptionPrices(this.viewModel.getSelectedIndex());
        Intrinsics.checkNotNullExpressionValue(subscribe, "getApi(MainApplication.g…onPrices(productsVersion)");
        // The handler receives the same view model, packages and flags this request was built
        // with, so the response is applied to the same state.
        ReaderUtils.enqueueLogRequest(subscribe, 7, "get_subscription_prices", new SubscriptionPricesHandler(this.viewModel, this.packages, this.upgrade, this.freeTrial));
    }
}
