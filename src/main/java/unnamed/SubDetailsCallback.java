/*
 * Handles the answer to a subscription details request for MySubscriptionDetailsActivity. An
 * unsuccessful or empty response shows the generic unknown-error text, and a network failure shows
 * a message built from the throwable. A good body is turned into status text and placed in the
 * activity's binding, whose root is then made visible.
 */
package unnamed;

import android.view.View;

import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;
import com.bellador.app.ui.activities.setting.MySubscriptionDetailsActivity;

import app.ui.subscribe.SubscriptionStatusBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows the fetched subscription details on MySubscriptionDetailsActivity, or the error when the request fails. */
public final class SubDetailsCallback implements Callback<SubscriptionDetailsResponse> {
    private final MySubscriptionDetailsActivity activity;

    public SubDetailsCallback(MySubscriptionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SubscriptionDetailsResponse> call, Response<SubscriptionDetailsResponse> response) {
        SubscriptionDetailsResponse details = response.body();
        // An HTTP error and a successful reply with no body are treated the same way.
        if (!response.isSuccessful() || details == null) {
            activity.hideLoadingAndShowMessage(activity.getString(com.bellador.app.R.string.error_unknown));
            return;
        }
        // Loading is hidden here only on success; the failure paths hide it through
        // hideLoadingAndShowMessage instead.
        activity.hideLoading();
        SubscriptionBinding binding = activity.getBinding();
        binding.subscriptionDetails.setText(
                SubscriptionStatusBuilder.buildStatusText(activity, details.getSubscriptionStatus(), 16, details));
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call<SubscriptionDetailsResponse> call, Throwable t) {
        activity.hideLoadingAndShowMessage(AppUtils.errorMessage(activity, t));
    }
}
