/*
 * Reports the first qualifying purchase to a two-argument callback as (token, order id), or (null,
 * null). It receives the query result and the purchase map from the purchases query, rejects a
 * missing or failed result before looking at any purchase, and then scans the map. Every path
 * invokes the callback exactly once.
 */
package app.billing3;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback2.DataCallback;
import app.callbacks3.FragmentTransactions;
import kotlin.jvm.functions.Function2;
import app.logging.AppLogger;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks for a purchase that is purchased and acknowledged and passes its token and order id
 * to the callback, or nulls when there is none or the query failed.
 */
public final class ActiveSubsChecker implements DataCallback {

    public final Function2 callback;

    public ActiveSubsChecker(@NonNull Function2 callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(@Nullable app.billing5.HandlePopup billingResult, @NonNull HashMap purchases) {
        // A null result, or any response code other than 0, ends the check with (null, null), even
        // if the map holds purchases.
        if (billingResult == null || billingResult.responseCode != 0) {
            callback.invoke(null, null);
            return;
        }

        // The map is a HashMap, so iteration order is unspecified. When several purchases qualify,
        // which one is reported is not fixed. The values must be Purchase instances, or the loop
        // throws ClassCastException.
        for (Map.Entry<?, Purchase> entry : ((Map<?, Purchase>) purchases).entrySet()) {
            AppLogger.INSTANCE.log(
                    "doesUserHaveActiveSubs Purchase : " + entry.getValue().b()
                            + " isAc : " + entry.getValue().c.optBoolean("acknowledged", true));

            // A purchase matches when b() is 1 and its "acknowledged" key is true. A missing key
            // counts as true because of the default.
            if (entry.getValue().b() == 1
                    && entry.getValue().c.optBoolean("acknowledged", true)) {
                AppLogger.INSTANCE.log(FragmentTransactions.concat("doesUserHaveActiveSubs purchaseToken : ",
                        entry.getValue().c(), " orderId : ",
                        TextUtils.isEmpty(entry.getValue().c.optString("orderId")) ? null : entry.getValue().c.optString("orderId")));

                // optString gives an empty string for a missing "orderId", and isEmpty turns that
                // into null. For example, {"orderId":""} yields (token, null).
                callback.invoke(
                        entry.getValue().c(),
                        TextUtils.isEmpty(entry.getValue().c.optString("orderId")) ? null : entry.getValue().c.optString("orderId"));
                return;
            }
        }

        callback.invoke(null, null);
    }
}
