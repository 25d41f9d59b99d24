/*
 * Re-sends a RedeemOfferViewModel request after ApiCallback.onFailure posts this runnable. Index 0
 * requests redemption details, and any other index redeems the offer. Both pass the view model's
 * current offerMonths and offerDiscount and use a new ApiCallback with the same index, so a later
 * failure schedules another RetryRunnable.
 */
package app.offer;

import android.content.Context;

import com.bellador.app.MainApplication;

import kotlin.jvm.internal.Intrinsics;

import app.network.ApiFactory;

public final class RetryRunnable implements Runnable {
    public final RedeemOfferViewModel owner;
    public final int index;

    public RetryRunnable(RedeemOfferViewModel owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int index = this.index;
        RedeemOfferViewModel owner = this.owner;
        switch (index) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Context appContext = MainApplication.appContext;
                    Intrinsics.checkNotNull(appContext);
                    // The months and discount are read when the runnable runs, not when the
                    // failure happened, so values changed in between are the ones sent.
                    ApiFactory.getDefaultApi(appContext).getRedemptionDetails(owner.offerMonths, owner.offerDiscount).enqueue(new ApiCallback(owner, 0));
                    break;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Context appContext = MainApplication.appContext;
                    Intrinsics.checkNotNull(appContext);
                    ApiFactory.getDefaultApi(appContext).redeemOffer(owner.offerMonths, owner.offerDiscount).enqueue(new ApiCallback(owner, 1));
                    break;
                }
        }
    }
}
