/*
 * Checks the bundle Play Billing returns for owned purchases and turns it into a
 * PurchasesResponse. A null bundle, a non-zero response code, a missing key or a null list each
 * log through zze.zzl and return early with its own number. Only a bundle holding all three lists
 * gives BillingResults.ok with 1, and every return passes 7 last.
 */
package app.persistence

import android.os.Bundle
import app.billing.BillingResults
import app.billing.PurchasesResponse
import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.play_billing.zze

// Play Billing's owned-purchases bundle check, which R8 merged into ReaderUtils.kt; it waits on
// the billing classes it names.
fun checkPurchasesBundle(methodName: String, bundle: Bundle?): PurchasesResponse {
    // The null-bundle, missing-key and null-list returns all share this result; only the
    // failed-code path returns the bundle's own result.
    val internalError = BillingResults.internalError
    if (bundle == null) {
        zze.zzl("BillingClient", "$methodName got null owned items list")
        return PurchasesResponse(internalError, 54, 7)
    }
    val responseCode = zze.zzb(bundle, "BillingClient")
    val debugMessage = zze.zzh(bundle, "BillingClient")
    val result = BillingResult.newBuilder()
        .setResponseCode(responseCode)
        .setDebugMessage(debugMessage)
        .build()
    // Any code other than 0 stops here, so the caller gets the service's own code and message.
    if (responseCode != 0) {
        zze.zzl("BillingClient", "$methodName failed. Response code: $responseCode")
        return PurchasesResponse(result, 23, 7)
    }
    // All three keys must be present; a key present but mapped to null is caught by the checks
    // below.
    if (bundle.containsKey("INAPP_PURCHASE_ITEM_LIST") && bundle.containsKey("INAPP_PURCHASE_DATA_LIST")
        && bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")
    ) {
        val skus = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
        val purchases = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
        val signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
        if (skus == null) {
            zze.zzl("BillingClient", "Bundle returned from $methodName contains null SKUs list.")
            return PurchasesResponse(internalError, 56, 7)
        }
        if (purchases == null) {
            zze.zzl("BillingClient", "Bundle returned from $methodName contains null purchases list.")
            return PurchasesResponse(internalError, 57, 7)
        }
        if (signatures == null) {
            zze.zzl("BillingClient", "Bundle returned from $methodName contains null signatures list.")
            return PurchasesResponse(internalError, 58, 7)
        }
        // Only the lists' presence counts; their contents are not read here.
        return PurchasesResponse(BillingResults.ok, 1, 7)
    }
    zze.zzl("BillingClient", "Bundle returned from $methodName doesn't contain required fields.")
    return PurchasesResponse(internalError, 55, 7)
}
