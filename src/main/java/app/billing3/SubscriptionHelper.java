/*
 * Starts purchase verification, picks a currency code, shows the post-purchase screen and turns
 * billing results into errors or success. The two start methods build a SubscriptionVerifier and
 * hand it to an AdvertisingIdFetcher, which runs with a weak context reference. getCurrencyCode
 * reads three sources in a fixed order of preference. handlePurchaseResult returns true only for a
 * purchased state and reports every other outcome through the given SubscriptionHandler. For some
 * card-decline results in egp it opens another payment route instead of reporting an error.
 */
package app.billing3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bellador.app.R;
import com.bellador.app.model.api.response.NaguibActivatedResponse;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.model.common.subs.SubscriptionPackage;
import com.bellador.app.view_model.util.subs.errors.SubError;
import com.bellador.app.view_model.util.subs.errors.Sub_AlreadyOwned;
import com.bellador.app.view_model.util.subs.errors.Sub_BillingUnAvailable;
import com.bellador.app.view_model.util.subs.errors.Sub_Cancelled;
import com.bellador.app.view_model.util.subs.errors.Sub_ItemUnavailable;
import com.bellador.app.view_model.util.subs.errors.Sub_ServiceTimout;
import com.bellador.app.view_model.util.subs.errors.Sub_UnIdetifiedItem;
import com.bellador.app.view_model.util.subs.errors.Sub_UpgradeError;
import com.android.billingclient.api.Purchase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.aldarel.StartupHelper;
import app.account.UserSessionManager;
import cancellation.SubscribeResultFragment;
import app.init.AdvertisingIdFetcher;
import app.logging.AppLogger;
import app.parcel.ActionSource;
import app.payment.SubscriptionFlow;
import app.payment.otherpayment.OtherPaymentMethodsFragment;
import app.payment.otherpayment.OtherPaymentRequest;
import app.purchase.SubscriptionHandler;
import app.errors.ErrorReporter;
import app.util4.AppUtils;

public final class SubscriptionHelper {

    /**
     * First choice in getCurrencyCode; while set, it hides both the fallback and the lazy value.
     */
    public static String cachedCurrencyCode;
    /**
     * Consulted only while cachedCurrencyCode is null.
     */
    public static String fallbackCurrencyCode;
    /**
     * Computed on its first getValue call, which happens only when both static codes are null.
     */
    public static final kotlin.Lazy currencyCodeLazy = sl.a_2.P(CountryIsoProvider.INSTANCE);

    /**
     * The handler, if given, shows its subscribe screen before verification starts, so that screen
     * is visible while the fetch runs. A null handler skips this step.
     */
    public static final void startPurchase(Double price, Purchase purchase, String currencyCode,
                                           SubscriptionHandler subscriptionHandler,
                                           Context context, ActionSource actionSource) {
        if (subscriptionHandler != null) {
            subscriptionHandler.showSubscribeScreen();
        }
        SubscriptionVerifier subscriptionVerifier = new SubscriptionVerifier(currencyCode, context, purchase, price, actionSource, subscriptionHandler);
        AdvertisingIdFetcher advertisingIdFetcher = new AdvertisingIdFetcher();
        // The listener and weak context must be set before execute, because the fetch hands its
        // result to the listener. The weak reference does not keep the context alive while the
        // fetch is pending.
        advertisingIdFetcher.listener = subscriptionVerifier;
        advertisingIdFetcher.contextRef = new WeakReference<>(context);
        advertisingIdFetcher.execute();
    }

    /**
     * Same flow as startPurchase, except for how the price reaches the verifier.
     */
    public static final void startPurchaseWithPrice(String currencyCode, boolean isGooglePay, Double price,
                                                    Purchase purchase,
                                                    SubscriptionHandler subscriptionHandler,
                                                    Context context, ActionSource actionSource) {

        SubscriptionVerifier subscribeListener;

        if (subscriptionHandler != null) {
            subscriptionHandler.showSubscribeScreen();
        }
        // For a Google Pay purchase the verifier gets null in place of the price, so the given
        // price is dropped. This constructor takes its arguments in a different order from the one
        // used in startPurchase.
        if (isGooglePay) subscribeListener = new SubscriptionVerifier(purchase, context, null, actionSource, currencyCode, subscriptionHandler);
        else subscribeListener = new SubscriptionVerifier(purchase, context, price, actionSource, currencyCode, subscriptionHandler);

        AdvertisingIdFetcher advertisingIdFetcher = new AdvertisingIdFetcher();
        advertisingIdFetcher.listener = subscribeListener;
        advertisingIdFetcher.contextRef = new WeakReference<>(context);
        advertisingIdFetcher.execute();
    }

    /**
     * Returns the first non-null of the cached code, the fallback code and the lazy value. The
     * result can be null. Example: cached null and fallback "USD" give "USD", and the lazy value
     * is never computed.
     */
    public static String getCurrencyCode() {
        String currencyCode = cachedCurrencyCode;
        if (currencyCode == null) {
            currencyCode = fallbackCurrencyCode;
            if (currencyCode == null) {
                currencyCode = (String) currencyCodeLazy.getValue();
                // When lx.q_2.o0 accepts the lazy value it becomes null, so the caller gets null
                // rather than that value.
                if (lx.q_2.o0(currencyCode)) {
                    currencyCode = null;
                }
            }
        }
        return currencyCode;
    }

    /**
     * With no handler, SubscribeResultFragment is added over the activity's content area. With a
     * handler, the result goes to its onSubscribeSuccess, with the trial flag, and no fragment is
     * shown.
     */
    public static void showPaymentFragment(Context context, boolean isTrialOffer, SubscriptionHandler subscriptionHandler) {
        if (subscriptionHandler == null) {
            FragmentActivity activity = AppUtils.getCurrentActivity(context);
            FragmentTransaction fragmentTransaction = null;
            // If no current activity can be found, the transaction stays null and nothing is
            // shown.
            if (activity != null) {
                FragmentManager fragManager = activity.getSupportFragmentManager();
                fragmentTransaction = fragManager.beginTransaction();
                // The slide animations are left out where the device has animations off.
                if (!AppUtils.isAnimationDisabled(activity)) {
                    fragmentTransaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                }
                // The fragment is put on the back stack, so Back removes it and returns to the
                // screen underneath.
                fragmentTransaction.addToBackStack(null);
            }
            if (fragmentTransaction != null) {
                SubscribeResultFragment.Companion tagProvider = SubscribeResultFragment.DEFAULT_SCALE;
                fragmentTransaction.add(
                        android.R.id.content,
                        cancellation.SubscribeResultFragment.newInstance(Boolean.TRUE, "", isTrialOffer, false, false),
                        tagProvider.i()
                );
                // commitAllowingStateLoss lets the commit go ahead even after the activity has
                // saved its state, where a plain commit would throw.
                fragmentTransaction.commitAllowingStateLoss();
            }
        } else {
            subscriptionHandler.onSubscribeSuccess(isTrialOffer);
        }
    }

    /**
     * Opens the Play Store payment methods page through a view intent. startActivity throws
     * ActivityNotFoundException if nothing on the device handles it.
     */
    public static void openPaymentMethods(FragmentActivity activity) {
        activity.startActivity(
                new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/paymentmethods")
                )
        );
    }

    /**
     * Returns true only when purchase is non-null and purchase.b() equals PurchaseState.PURCHASED.
     * Every null-purchase path returns false, either after calling callback.onSubscribeError or
     * after routing egp users to other payment methods. Each error branch builds its error object
     * from the string com.bumptech.glide.g_2.m returns for billingResult. It then passes field a,
     * that error and a fixed user message to the callback.
     */
    public static boolean handlePurchaseResult(Purchase purchase, SubscriptionHandler callback, yh.h_2 billingResult) {
        if (purchase == null) {
            // A null billingResult leaves responseCode null, so no numbered branch matches and the
            // last else reports code 5009.
            Integer responseCode = billingResult != null ? billingResult.a : null;

            // Codes -3 and 2 both produce a Sub_ServiceTimout but show different messages.
            if (responseCode != null && responseCode == -3) {
                String errString = com.bumptech.glide.g_2.m(billingResult);
                Sub_ServiceTimout error = new Sub_ServiceTimout(errString);
                callback.onSubscribeError(billingResult.a, error,
                        " \u062d\u062f\u062b \u062e\u0637\u0623 \u0641\u064a \u0627\u0644\u0634\u0628\u0643\u0629. \u0646\u0631\u062c\u0648 \u0645\u0646\u0643 \u0627\u0644\u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u062a\u0635\u0627\u0644\u0643 \u0628\u0627\u0644\u0625\u0646\u062a\u0631\u0646\u062a.");
            } else if (responseCode != null && responseCode == 2) {
                String errString = com.bumptech.glide.g_2.m(billingResult);
                Sub_ServiceTimout error = new Sub_ServiceTimout(errString);
                callback.onSubscribeError(billingResult.a, error,
                        "\u064a\u0628\u062f\u0648 \u0623\u0646 \u0647\u0646\u0627\u0643 \u0639\u0637\u0644 \u0641\u064a \u062e\u062f\u0645\u0629 \u0627\u0644\u062f\u0641\u0639 \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a \u0639\u0646 \u0637\u0631\u064a\u0642 \u062c\u0648\u062c\u0644 \u0628\u0644\u0627\u064a. \u0646\u0631\u062c\u0648 \u0645\u0646\u0643 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0641\u064a \u0648\u0642\u062a \u0644\u0627\u062d\u0642");
            } else if (responseCode != null && responseCode == 1) {
                String errString = com.bumptech.glide.g_2.m(billingResult);
                Sub_Cancelled error = new Sub_Cancelled(errString);
                callback.onSubscribeError(billingResult.a, error,
                        "\u0644\u0645 \u062a\u0643\u062a\u0645\u0644 \u0639\u0645\u0644\u064a\u0647 \u0627\u0644\u0634\u0631\u0627\u0621");
            } else if (responseCode != null && responseCode == 4) {
                String errString = com.bumptech.glide.g_2.m(billingResult);
                Sub_ItemUnavailable error = new Sub_ItemUnavailable(errString);
                callback.onSubscribeError(billingResult.a, error,
                        "\u0646\u0639\u062a\u0630\u0631. \u0627\u0644\u0627\u0634\u062a\u0631\u0627\u0643 \u063a\u064a\u0631 \u0645\u062a\u0627\u062d \u062d\u0627\u0644\u064a\u0627\u064b \u0628\u0633\u0628\u0628 \u0645\u0634\u0643\u0644\u0629 \u062a\u062a\u0639\u0644\u0651\u0642 \u0628\u062c\u0648\u062c\u0644 \u0628\u0644\u0627\u064a. \u0646\u062d\u0646 \u0646\u0639\u0645\u0644 \u0639\u0644\u0649 \u062d\u0644 \u0627\u0644\u0645\u0634\u0643\u0644\u0629 \u0641\u064a \u0623\u0633\u0631\u0639 \u0648\u0642\u062a \u0645\u0645\u0643\u0646 \u0644\u062a\u0639\u0627\u0648\u062f \u0627\u0644\u0627\u0633\u062a\u0645\u062a\u0627\u0639 \u0628\u0627\u0634\u062a\u0631\u0627\u0643\u0643 \u0641\u064a \u0642\u0627\u0631\u0626 \u0628\u0644\u0627 \u062d\u062f\u0648\u062f");
            } else if (responseCode != null && responseCode == 6) {
                String errString = com.bumptech.glide.g_2.m(billingResult);
                SubError error = new SubError(errString);
                callback.onSubscribeError(billingResult.a, error,
                        "\u0646\u0623\u0633\u0641! \u0644\u0642\u062f \u062a\u0645 \u0631\u0641\u0636 \u0628\u0637\u0627\u0642\u0629 \u0627\u0644\u062f\u0641\u0639 \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a \u0627\u0644\u062a\u064a \u0627\u0633\u062a\u062e\u062f\u0645\u062a\u0647\u0627 \u0645\u0646 \u0642\u0628\u0644 \u062c\u0648\u062c\u0644 \u0628\u0644\u0627\u064a. \u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0628\u0637\u0627\u0642\u0629 \u0623\u062e\u0631\u0649 \u0623\u0648 \u0627\u0644\u062a\u0648\u0627\u0635\u0644 \u0645\u0639 \u0627\u0644\u0628\u0646\u0643 \u0644\u062d\u0644 \u0627\u0644\u0645\u0634\u0643\u0644\u0629 \u0623\u0648 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0641\u064a \u0648\u0642\u062a \u0644\u0627\u062d\u0642");
            } else if (responseCode != null && responseCode == 7) {
                String errString = com.bumptech.glide.g_2.m(billingResult);
                Sub_AlreadyOwned error = new Sub_AlreadyOwned(errString);
                callback.onSubscribeError(billingResult.a, error,
                        "\u0623\u0646\u062a \u0645\u0634\u062a\u0631\u0643 \u0633\u0644\u0641\u0627\u064b \u0641\u064a \u0642\u0627\u0631\u0626 \u0628\u0644\u0627 \u062d\u062f\u0648\u062f. \u0627\u0633\u062a\u0645\u062a\u0639 \u0628\u0642\u0631\u0627\u0621\u0629 \u0627\u0644\u0643\u062a\u0628 \u0628\u0644\u0627 \u062d\u062f\u0648\u062f");
            } else if (responseCode != null && responseCode == 5) {
                String errString = com.bumptech.glide.g_2.m(billingResult);
                Sub_UpgradeError error = new Sub_UpgradeError(errString);
                callback.onSubscribeError(billingResult.a, error,
                        "\u0623\u0646\u062a \u062d\u0627\u0644\u064a\u0627\u064b \u0645\u0634\u062a\u0631\u0643 \u0641\u064a \u0628\u0627\u0642\u0629 \u0623\u062e\u0631\u0649. \u0633\u064a\u062a\u0645 \u062a\u062d\u0648\u064a\u0644 \u0627\u0634\u062a\u0631\u0627\u0643\u0643 \u0625\u0644\u0649 \u0627\u0644\u0628\u0627\u0642\u0629 \u0627\u0644\u0645\u0637\u0644\u0648\u0628\u0629 \u0639\u0646\u062f \u0627\u0646\u062a\u0647\u0627\u0621 \u0628\u0627\u0642\u062a\u0643 \u0627\u0644\u062d\u0627\u0644\u064a\u0629.");
            } else if (responseCode != null && responseCode == 3) {
                // Code 3 goes down the payment-routing path only when StartupHelper holds a
                // response that reports isNoteTypeOfNaguibSupported. Otherwise it falls to
                // Sub_BillingUnAvailable.
                NaguibActivatedResponse naguibActivatedResponse = StartupHelper.naguibActivatedResponse;
                if (naguibActivatedResponse != null && naguibActivatedResponse.isNoteTypeOfNaguibSupported()) {
                    String errString = com.bumptech.glide.g_2.m(billingResult);
                    SubError error = new SubError(errString);
                    int code = billingResult.a;

                    // Lowercasing with Locale.ROOT makes "EGP" match "egp" whatever the device
                    // language is. SubscriptionFlow.currencyCode must be non-null here.
                    String currencyCode = SubscriptionFlow.currencyCode.toLowerCase(Locale.ROOT);
                    FragmentActivity activity = callback.activity;

                    // Egyptian users whose card was declined are offered other payment methods
                    if ("egp".equals(currencyCode)) {
                        UserSessionManager userSessionManager = UserSessionManager.INSTANCE;
                        // This block runs when com.google.gson.internal.f_2.m() is false. It logs
                        // and reports the error, calls f_2.a0 on the activity and posts
                        // onSeminTransparentSilentDismiss on the event bus. It then asks f_2.x to
                        // show other payment methods.
                        if (!com.google.gson.internal.f_2.m()) {
                            AppLogger.tree.w("EgyptianScenario cardDeclined");
                            ErrorReporter.reportException(error);
                            com.bumptech.glide.f_2.a0(activity);
                            my.d_2.b()
                                    .e(new BelladorMessageEvent(BelladorGlobalEvents.onSeminTransparentSilentDismiss));
                            // The integers 6, 5 and 4 are passed as the request's third argument,
                            // with the request's last value taken from f_2.f().
                            ArrayList<Integer> failedPaymentMethods = new ArrayList<>(Arrays.asList(6, 5, 4));
                            com.google.gson.internal.f_2 formatter = OtherPaymentMethodsFragment.FORMATTER;
                            OtherPaymentRequest request = new OtherPaymentRequest(
                                    true,
                                    false,
                                    failedPaymentMethods,
                                    null,
                                    null,
                                    com.google.gson.internal.f_2.f()
                            );
                            // SubscriptionFlow.selectedPackage must be non-null, since its
                            // identifier is read directly.
                            String identifier = SubscriptionFlow.selectedPackage.getIdentifier();
                            String originalCurrencyCode = SubscriptionFlow.currencyCode;
                            SubscriptionPackage selectedPackage = SubscriptionFlow.selectedPackage;
                            ActionSource src = callback.billingHelper;
                            com.google.gson.internal.f_2.x(request, identifier, callback.activity,
                                    false, originalCurrencyCode, false, selectedPackage, true, src, false, 512);
                            // Returns false without calling onSubscribeError, so the callback gets
                            // no error for this route.
                            return false;
                        }
                    }

                    // This check is reached only when the first egp block did not return. It needs
                    // the same non-null currency code.
                    String recheckedCurrencyCode = SubscriptionFlow.currencyCode.toLowerCase(Locale.ROOT);
                    if ("egp".equals(recheckedCurrencyCode)) {
                        UserSessionManager userSessionManager = UserSessionManager.INSTANCE;
                        // This block runs when com.google.gson.internal.f_2.m() is true, and
                        // differs from the first only in the request it builds.
                        if (com.google.gson.internal.f_2.m()) {
                            AppLogger.tree.w("EgyptianScenario cardDeclined");
                            ErrorReporter.reportException(error);
                            com.bumptech.glide.f_2.a0(activity);
                            my.d_2.b()
                                    .e(new BelladorMessageEvent(BelladorGlobalEvents.onSeminTransparentSilentDismiss));

                            // This request passes an empty list, a link with its label and
                            // f_2.h(), and its second flag is true where the first request's was
                            // false.
                            ArrayList<Integer> criticalFailedPaymentMethods = new ArrayList<>();

                            com.google.gson.internal.f_2 formatter = OtherPaymentMethodsFragment.FORMATTER;
                            OtherPaymentRequest request = new OtherPaymentRequest(
                                    true,
                                    true,
                                    criticalFailedPaymentMethods,
                                    "https://www.bookreader.example/changecard",
                                    "\u062a\u063a\u064a\u064a\u0631 \u0628\u0637\u0627\u0642\u0629 \u0627\u0644\u062f\u0641\u0639",
                                    com.google.gson.internal.f_2.h()
                            );
                            String identifier = SubscriptionFlow.selectedPackage.getIdentifier();
                            String originalCurrencyCode = SubscriptionFlow.currencyCode;
                            SubscriptionPackage selectedPackage = SubscriptionFlow.selectedPackage;
                            ActionSource src = callback.billingHelper;
                            com.google.gson.internal.f_2.x(request, identifier, callback.activity,
                                    false, originalCurrencyCode, false, selectedPackage, true, src, false, 512);
                            // Like the first egp route, this returns false and leaves the callback
                            // without an error.
                            return false;
                        }
                    }
                    // Reached for code 3 when the currency is not egp or neither egp block
                    // returned; a generic SubError is reported.
                    callback.onSubscribeError(code, error,
                            "\u0646\u0639\u062a\u0630\u0631. \u062d\u062f\u062b \u062e\u0637\u0623 \u063a\u064a\u0631 \u0645\u0639\u0631\u0648\u0641 \u0641\u064a \u0627\u0644\u0634\u0628\u0643\u0629.");
                } else {
                    // billingResult is non-null on this path because responseCode was 3.
                    String errString = billingResult != null ? com.bumptech.glide.g_2.m(billingResult) : null;
                    Sub_BillingUnAvailable error = new Sub_BillingUnAvailable(errString);
                    callback.onSubscribeError(billingResult.a, error,
                            "\u0646\u0623\u0633\u0641! \u0644\u0642\u062f \u062a\u0645 \u0631\u0641\u0636 \u0628\u0637\u0627\u0642\u0629 \u0627\u0644\u062f\u0641\u0639 \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a \u0627\u0644\u062a\u064a \u0627\u0633\u062a\u062e\u062f\u0645\u062a\u0647\u0627 \u0645\u0646 \u0642\u0628\u0644 \u062c\u0648\u062c\u0644 \u0628\u0644\u0627\u064a. \u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0628\u0637\u0627\u0642\u0629 \u0623\u062e\u0631\u0649 \u0623\u0648 \u0627\u0644\u062a\u0648\u0627\u0635\u0644 \u0645\u0639 \u0627\u0644\u0628\u0646\u0643 \u0644\u062d\u0644 \u0627\u0644\u0645\u0634\u0643\u0644\u0629 \u0623\u0648 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0641\u064a \u0648\u0642\u062a \u0644\u0627\u062d\u0642");
                }
            } else {
                // Codes not listed above, and a null billingResult, end here. They use 5009 when
                // there is no billingResult to take a code from.
                String errString = billingResult != null ? com.bumptech.glide.g_2.m(billingResult) : null;
                SubError error = new SubError(errString);
                callback.onSubscribeError(billingResult != null ? billingResult.a : 5009, error,
                        "\u0646\u0639\u062a\u0630\u0631. \u062d\u062f\u062b \u062e\u0637\u0623 \u063a\u064a\u0631 \u0645\u0639\u0631\u0648\u0641 \u0641\u064a \u0627\u0644\u0634\u0628\u0643\u0629.");
            }
            // Every null-purchase outcome gives false.
            return false;
        } else {
            boolean purchaseState;
            switch (purchase.b()) {
                case Purchase.PurchaseState.PURCHASED:
                    purchaseState = true;
                    break;
                case Purchase.PurchaseState.PENDING: {
                    // The pending state reports a Sub_UnIdetifiedItem built from the first entry
                    // of purchase.a(), so that list must be non-empty. It uses 5006 when
                    // billingResult is null.
                    Sub_UnIdetifiedItem unIdetifiedItem = new Sub_UnIdetifiedItem((String) purchase.a().get(0));
                    callback.onSubscribeError(billingResult != null ? billingResult.a : 5006, unIdetifiedItem,
                            "\u064a\u062a\u0645 \u0627\u0644\u0623\u0646 \u0645\u0631\u0627\u062c\u0639\u0647 \u0639\u0645\u0644\u064a\u0647 \u0627\u0644\u062f\u0641\u0639 \u0648\u062d\u064a\u0646\u0627 \u064a\u062a\u0645 \u0627\u0644\u062a\u0623\u0643\u064a\u062f \u0639\u0644\u064a\u0647\u0627 \u0645\u0646 \u0642\u0628\u0644 \u062c\u0648\u062c\u0644 \u0633\u0648\u0641 \u064a\u062a\u0645 \u0627\u0644\u0623\u0634\u062a\u0631\u0627\u0643");
                    purchaseState = false;
                    break;
                }
                // The unspecified state reports the same error type, with its own message and 5007
                // as the fallback code.
                case Purchase.PurchaseState.UNSPECIFIED_STATE: {
                    purchaseState = false;
                    Sub_UnIdetifiedItem unIdetifiedItem = new Sub_UnIdetifiedItem((String) purchase.a().get(0));
                    callback.onSubscribeError(billingResult != null ? billingResult.a : 5007, unIdetifiedItem,
                            "\u0639\u0645\u0644\u064a\u0629 \u0627\u0644\u062f\u0641\u0639 \u063a\u064a\u0631 \u0646\u0627\u062c\u062d\u0629. \u0646\u0631\u062c\u0648 \u0645\u0646\u0643 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0629 \u0623\u062e\u0631\u0649.");
                    break;
                }
                // Any other state returns false without telling the callback.
                default:
                    purchaseState = false;
                    break;
            }
            return purchaseState;
        }

    }

}
