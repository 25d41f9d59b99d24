package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.payment.SubscriptionFlow;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.subscribe.SubscribeView;

/**
 * The subscribe view's button: buys the monthly subscription product whose price the view shows,
 * through the app's Google Play subscribe flow (payment id 0).
 */
public final class SubscribeButtonClickListener implements View.OnClickListener {
    public final SubscribeView view;

    public SubscribeButtonClickListener(SubscribeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        Context context = view.getContext();
        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : ActivityProvider.getCurrentActivity();
        if (activity == null) {
            return;
        }
        String productId = context.getString(R.string.recurring_payment_product_id);
        SubscriptionFlow.subscribe(activity, productId, null, null, null, "", 0, null, new ActionSource(ActionSourceScreen.book_reading_dialog_block), 1);
    }
}
