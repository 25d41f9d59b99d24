/*
 * Handles the API response carrying subscription details and routes them to one of two screens.
 * Both onResponse and onFailure first post the same OnSemiTransparentSuccessOrFailure event on the
 * default EventBus. onResponse then lets ApiErrorHandler check the response, and only when it
 * returns true does it read the body as SubDetailsMini. A coupon platform opens SubscribeLauncher,
 * and any other platform adds a fragment from BookDetailsFragmentFactory over the activity
 * content, with the constructor values passed through unchanged.
 */
package app.book.navigation;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResponse2;

import org.greenrobot.eventbus.EventBus;

import com.bellador.app.R;
import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.response.subscribe.SubDetailsMini;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.ui.activities.subscribe.SubscribeActivity;

import com.bumptech.glide.f_2;

import app.errors.ErrorReporter;

import app.callbacks3.FragmentTransactions;

import app.genericpage.BookDetailsFragmentFactory;

import java.util.ArrayList;

import lists.ListUtils;

import subscription.SubscribeLauncher;

import app.util6.ApiErrorHandler;

import app.parcel.ActionSource;

import app.zaltevex.pending.ChangePackageFragment;

import app.util4.AppUtils;

public final class SubscriptionCallback implements ApiCallback {

    /**
     * Must resolve to a FragmentActivity through AppUtils, or the non-coupon path shows nothing.
     */
    public final Context context;
    public final ActionSource listener;
    public final String sourceName;
    public final boolean returnToPrevious;

    public SubscriptionCallback(Context context, ActionSource listener, String sourceName, boolean returnToPrevious) {
        this.context = context;
        this.listener = listener;
        this.sourceName = sourceName;
        this.returnToPrevious = returnToPrevious;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse2 response) {
        // Posted before error handling, so subscribers get it whether the response is usable or
        // not; TRUE and an empty attachment2 match what onFailure sends.
        BelladorMessageEvent event = new BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure);
        event.attachment = Boolean.TRUE;
        event.attachment2 = "";
        EventBus.getDefault().post(event);

        // handle api error
        if (ApiErrorHandler.handleError(
            new BelladorApiException(f_2.U(response)),
            response,
            this,
            call
        )) {

            Object responseBody = response.body;
            // Cast without a check, so any other body type throws ClassCastException, and a null
            // body fails on the platform comparison below.
            SubDetailsMini details = (SubDetailsMini) responseBody;

            // check coupon
            if (details.getSubscriptionPlatformId() == SubscriptionDetailsResponse.Companion.getCOUPON()) {
                int initMarker = SubscribeActivity.DEFAULT_VALUE;
                // The false flag and the value 4 are fixed on this path; only listener, sourceName
                // and returnToPrevious vary.
                SubscribeLauncher.open(context, listener, false, sourceName, returnToPrevious, 4);
            } else {
                // payment types by platform
                ArrayList<Integer> paymentTypes =  new ArrayList<>();
                // The order depends on the platform: ZALTEVEX gives [4, 5], E_WALLET gives [5, 4],
                // and any other platform passes an empty list.
                if (details.getSubscriptionPlatformId() == SubscriptionDetailsResponse.Companion.getZALTEVEX()) {
                    paymentTypes = ListUtils.toList(new Integer[]{4, 5});
                } else if (details.getSubscriptionPlatformId() == SubscriptionDetailsResponse.Companion.getE_WALLET()){
                    paymentTypes =  ListUtils.toList(new Integer[]{5, 4});
                }

                // show the fragment over the content view
                FragmentActivity activity = AppUtils.asFragmentActivity(context);
                // The event was already posted, so returning here opens no screen at all.
                if (activity == null) return;
                final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                final androidx.fragment.app.a_2 transaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
                // The call taking the anim_in and anim_out resources is made only when
                // isEInkSupported returns false.
                if (!AppUtils.isEInkSupported(activity)) {
                    transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                }
                transaction.d(null);
                int initMarker = ChangePackageFragment.DEFAULT_VALUE;
                // Adds the fragment into android.R.id.content, the activity's root content
                // container, so it covers the current screen.
                transaction.e(android.R.id.content,
                    BookDetailsFragmentFactory.create(
                        listener,
                        details.getProductId(),
                        details.getPurchaseToken(),
                        details.getSubscriptionPlatformId(),
                        paymentTypes,
                        sourceName,
                        returnToPrevious
                    ), null, 1);
                transaction.j(true);
            }
        }
    }


    @Override
    public final void onFailure(ApiCall call, final Throwable t) {
        // Reports the failure first, then posts the same event as onResponse so subscribers are
        // notified on failure too.
        ErrorReporter.reportThrowable(t);
        BelladorMessageEvent event = new BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure);
        event.attachment = Boolean.TRUE;
        event.attachment2 = "";
        EventBus.getDefault().post(event);
    }

}
