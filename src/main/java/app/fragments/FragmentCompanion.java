/*
 * Turns a subscription details reply into at most one screen. Failed replies, missing bodies and
 * transport errors are only logged. A reply without a pending payment ends quietly. Otherwise the
 * pending payment fragment is layered over the activity's content view.
 */
package app.fragments;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bellador.app.R;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;

import app.logging.AppLogger;
import app.text.ResponseCallback;
import app.util4.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the member's subscription details. Kind 4 is the "check pending payment" link
 * (DeepLinkRouter): when the details hold a pending payment, its screen is opened over the
 * current activity; otherwise nothing is shown.
 */
public final class FragmentCompanion implements Callback<SubscriptionDetailsResponse> {
    public final int kind;

    public FragmentCompanion(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<SubscriptionDetailsResponse> call, Response<SubscriptionDetailsResponse> response) {
        SubscriptionDetailsResponse details = response.body();
        // Retrofit leaves the body null for unsuccessful codes, so both conditions share one log
        // line.
        if (!response.isSuccessful() || details == null) {
            AppLogger.error("Subscription details failed: " + response.code());
            return;
        }
        if (details.getPendingZaltevexPayment() == null) {
            return;
        }
        // Without a current activity there is nowhere to show the screen, so the details are
        // dropped.
        FragmentActivity activity = AppUtils.asFragmentActivity(null);
        if (activity == null) {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (!AppUtils.shouldSkipAnimations(activity)) {
            // The same pair serves push and pop, so going back animates like opening.
            transaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
        }
        // A back stack entry lets Back remove the overlay.
        transaction.addToBackStack(null);
        transaction.add(android.R.id.content,
                ResponseCallback.newPendingPaymentFragment(details.getPendingZaltevexPayment()), null);
        // The reply can arrive after the activity saved its state, when a plain commit would
        // throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onFailure(Call<SubscriptionDetailsResponse> call, Throwable t) {
        AppLogger.error("Subscription details failed: " + t);
    }
}
