/*
 * Handles the outcome of four subscription API requests, chosen by the kind given to the
 * constructor, and turns each outcome into screens pushed over the activity's content view and
 * events posted on the EventBus. For both payment kinds, a failure is logged to analytics and the
 * error reporter and then a failure SubscribeResultFragment is shown. A success opens a result
 * fragment or a payment page built from the response body. For resubscribe and unsubscribe, the
 * outcome is posted as an OnSemiTransparentSuccessOrFailure event whose attachment holds the
 * success flag and attachment2 holds the message. The payment paths read the shared static
 * SubscriptionFlow.selectedPackage, so it must still be set when the response arrives.
 */
package app.payment;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.account.UserSessionManager;
import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.api.ApiCall;
import app.api.ApiCallback;
import app.api.ApiResponse2;
import app.callbacks3.FragmentTransactions;
import app.checkout.ZaltevexResultFragment;
import app.checkout.PayPalFragment;
import kotlin.Pair;
import androidx.core.os.BundleKt;
import app.errors.ErrorReporter;
import org.greenrobot.eventbus.EventBus;
import app.zaltevex.pending.ResubscribedFragment;
import app.genericpage.BookDetailsFragmentFactory;
import kotlin.jvm.internal.Intrinsics;
import app.util6.ApiErrorHandler;
import app.util4.AppUtils;

import cancellation.SubscribeResultFragment;

import com.bellador.app.R;
import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.response.zaltevex.InitiateEWalletPaymentResponse;
import com.bellador.app.model.api.response.zaltevex.InitiateZaltevexPaymentResponse;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.model.common.subs.SubscriptionPackage;

/**
 * One instance serves one request; onResponse casts response.body to the concrete response type
 * itself instead of relying on T.
 */
public final class SubscriptionCallback<T> implements ApiCallback<T> {
    // Request handled: 0 Zaltevex payment, 1 e-wallet payment, 2 resubscribe, otherwise unsubscribe.
    public final int kind;
    /**
     * Its support FragmentManager hosts every screen pushed here, except the non-trial e-wallet
     * path, which first passes it through AppUtils.getUsableActivity.
     */
    public final FragmentActivity activity;

    public SubscriptionCallback(FragmentActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onFailure(ApiCall apiCall, Throwable throwable) {
        switch (this.kind) {
            case 0: {
                int firstError;
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                // Failures that are not an BelladorApiException carry no server error code, so they
                // are logged with -1.
                BelladorApiException belladorApiException = throwable instanceof BelladorApiException ? (BelladorApiException) throwable : null;
                if (belladorApiException == null) {
                    firstError = -1;
                } else {
                    firstError = belladorApiException.getFirstError();
                }
                // Only the side effect matters here: getClass throws if tracker is null, and the
                // result is discarded.
                AnalyticsUtils.tracker.getClass();
                // The Zaltevex failure path depends on SubscriptionFlow.selectedPackage still being
                // set from when the request started. The null check below fails if it was cleared
                // in the meantime.
                SubscriptionPackage selectedPackage = SubscriptionFlow.selectedPackage;
                Intrinsics.checkNotNull(selectedPackage);
                String identifier = selectedPackage.getIdentifier();
                Integer errorCode = Integer.valueOf(firstError);
                String localizedMessage = throwable.getLocalizedMessage();
                // The request name and the fixed number 4 tell this failure apart from the
                // e-wallet branch, which logs initiateEWalletPayment with 3.
                AnalyticsTracker.logSubscribeFailure(identifier, "initiateZaltevexPayment", 4, localizedMessage, errorCode);
                // The throwable is reported as well as logged, so one failure reaches both
                // analytics and the error reporter.
                ErrorReporter.reportThrowable(throwable);
                com.bumptech.glide.f_2.a0(activity);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                a_2 transaction = new a_2(supportFragmentManager);
                // The anim_in and anim_out resources are applied only when
                // AppUtils.areAnimationsDisabled returns false.
                if (!AppUtils.areAnimationsDisabled(activity)) {
                    transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                }
                transaction.d(null);
                // The failure screen gets FALSE and the throwable's localized message.
                // Throwable.getLocalizedMessage can return null when no message was set, so the
                // screen may receive null text.
                transaction.e(android.R.id.content, cancellation.SubscribeResultFragment.newInstance(Boolean.FALSE, throwable.getLocalizedMessage(), false, false, false), SubscribeResultFragment.DEFAULT_SCALE.i(), 1);
                transaction.j(true);
                return;
            }
            // This mirrors the Zaltevex failure path step for step, except for the request name
            // and number it logs.
            case 1: {
                int firstError1;
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                BelladorApiException belladorApiException = throwable instanceof BelladorApiException ? (BelladorApiException) throwable : null;
                if (belladorApiException == null) {
                    firstError1 = -1;
                } else {
                    firstError1 = belladorApiException.getFirstError();
                }
                AnalyticsUtils.tracker.getClass();
                // As in case 0, a cleared selectedPackage makes this check throw before anything
                // is logged or shown.
                SubscriptionPackage selectedPackage = SubscriptionFlow.selectedPackage;
                Intrinsics.checkNotNull(selectedPackage);
                String identifier = selectedPackage.getIdentifier();
                Integer errorCode = Integer.valueOf(firstError1);
                String localizedMessage = throwable.getLocalizedMessage();
                AnalyticsTracker.logSubscribeFailure(identifier, "initiateEWalletPayment", 3, localizedMessage, errorCode);
                ErrorReporter.reportThrowable(throwable);
                com.bumptech.glide.f_2.a0(activity);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                a_2 transaction = new a_2(supportFragmentManager);
                if (!AppUtils.areAnimationsDisabled(activity)) {
                    transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                }
                transaction.d(null);
                transaction.e(android.R.id.content, cancellation.SubscribeResultFragment.newInstance(Boolean.FALSE, throwable.getLocalizedMessage(), false, false, false), SubscribeResultFragment.DEFAULT_SCALE.i(), 1);
                transaction.j(true);
                return;
            }
            // A resubscribe failure is not sent to ErrorReporter. It only posts an event with
            // attachment FALSE for whatever screen listens for it.
            case 2: {
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                BelladorMessageEvent belladorMessageEvent = new BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure);
                belladorMessageEvent.attachment = Boolean.FALSE;
                if (throwable instanceof BelladorApiException) {
                    // An BelladorApiException carries a message from the server, so that message
                    // is shown instead of the fixed network text.
                    belladorMessageEvent.attachment2 = ((BelladorApiException) throwable).getLocalizedMessage();
                } else {
                    // Fixed fallback text for any throwable that is not an BelladorApiException.
                    belladorMessageEvent.attachment2 = "لم نتمكن من إعادة تفعيل الاشتراك بسبب مشكلة في الإتصال بالشبكة. الرجاء المحاولة مرّة أخرى. ";
                }
                EventBus.getDefault().post(belladorMessageEvent);
                return;
            }
            // Any kind other than 0, 1 or 2 lands here. Unlike resubscribe, this failure is also
            // reported through ErrorReporter before the event is posted.
            default: {
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                ErrorReporter.reportThrowable(throwable);
                BelladorMessageEvent unsubscribeFailure = new BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure);
                unsubscribeFailure.attachment = Boolean.FALSE;
                if (throwable instanceof BelladorApiException) {
                    unsubscribeFailure.attachment2 = ((BelladorApiException) throwable).getLocalizedMessage();
                } else {
                    unsubscribeFailure.attachment2 = "لم نتمكن من إلغاء الاشتراك بسبب مشكلة في الإتصال بالشبكة. الرجاء المحاولة مرّة أخرى. ";
                }
                EventBus.getDefault().post(unsubscribeFailure);
                return;
            }
        }
    }

    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse2 response) {
        // Only the e-wallet branch sets and reads this; it becomes the title of the payment page.
        String str;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                com.bumptech.glide.f_2.a0(activity);
                if (ApiErrorHandler.checkResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, apiCall)) {
                    // The payment-created event is posted before the body is read, so listeners
                    // hear of it even if a required body field turns out to be null below.
                    EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.onZaltevexPaymentCreated));
                    Object obj = response.body;
                    // A response that passes checkResponse but has a null body throws here, so no
                    // result screen is shown.
                    Intrinsics.checkNotNull(obj);
                    InitiateZaltevexPaymentResponse body = (InitiateZaltevexPaymentResponse) obj;
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    a_2 transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                    if (!AppUtils.areAnimationsDisabled(activity)) {
                        transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }
                    transaction.d(null);
                    int defaultValue = ZaltevexResultFragment.DEFAULT_VALUE;
                    Boolean freeTrialStarted = body.getFreeTrialStarted();
                    // Each checkNotNullExpressionValue throws if its field is null. A missing
                    // trial flag, expiry, service code or reference number therefore stops the
                    // flow before the fragment is created.
                    Intrinsics.checkNotNullExpressionValue(freeTrialStarted, "body.freeTrialStarted");
                    String amount = String.valueOf(body.getAmount());
                    Number expireyDateMillis = body.getExpireyDateMillis();
                    Intrinsics.checkNotNullExpressionValue(expireyDateMillis, "body.expireyDateMillis");
                    // Number.longValue drops any fractional part; for example, 1700000000000.9
                    // becomes 1700000000000 milliseconds.
                    long longValue = expireyDateMillis.longValue();
                    String serviceCode = body.getServiceCode();
                    Intrinsics.checkNotNullExpressionValue(serviceCode, "body.serviceCode");
                    String referenceNumber = body.getReferenceNumber();
                    Intrinsics.checkNotNullExpressionValue(referenceNumber, "body.referenceNumber");
                    ZaltevexResultFragment fragment = new ZaltevexResultFragment();
                    // isEWalletsArg FALSE tells ZaltevexResultFragment that this is the Zaltevex
                    // reference flow and not the e-wallet flow.
                    fragment.setArguments(BundleKt.bundleOf(new Pair("isFreeTrialArg", freeTrialStarted), new Pair("amountToPayArg", amount), new Pair("expiryInMillArg", Long.valueOf(longValue)), new Pair("zaltevexServiceNumberArg", serviceCode), new Pair("referenceNumberArg", referenceNumber), new Pair("isEWalletsArg", Boolean.FALSE)));
                    transaction.e(android.R.id.content, fragment, SubscribeResultFragment.DEFAULT_SCALE.i(), 1);
                    transaction.j(true);
                    return;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                com.bumptech.glide.f_2.a0(activity);
                if (ApiErrorHandler.checkResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, apiCall)) {
                    UserSessionManager userSessionManager = UserSessionManager.instance;
                    boolean addNewPayment = com.google.gson.internal.f_2.m();
                    // The boolean returned by f_2.m() picks one of two fixed Arabic titles for the
                    // payment page opened below.
                    if (addNewPayment) {
                        str = "إضافة دفعه جديده بالمحافظ الالكترونية";
                    } else {
                        str = "الدفع بالمحافظ الالكترونية";
                    }
                    Object obj = response.body;
                    Intrinsics.checkNotNull(obj);
                    InitiateEWalletPaymentResponse body = (InitiateEWalletPaymentResponse) obj;
                    Boolean bool = body.getFreeTrialStarted();
                    Intrinsics.checkNotNullExpressionValue(bool, "body.freeTrialStarted");
                    // When the server has already started a free trial, no payment is needed. The
                    // e-wallet result screen is shown with only the trial flag, the expiry and
                    // isEWalletsArg TRUE; amount, service code and reference number are not
                    // passed.
                    if (bool.booleanValue()) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        a_2 transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                        if (!AppUtils.areAnimationsDisabled(activity)) {
                            transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                        }
                        transaction.d(null);
                        int defaultValue = ZaltevexResultFragment.DEFAULT_VALUE;
                        Number expireDateMillis = body.getExpireDateMillis();
                        Intrinsics.checkNotNullExpressionValue(expireDateMillis, "body.expireDateMillis");
                        long longValue2 = expireDateMillis.longValue();
                        ZaltevexResultFragment zaltevexResultFragment = new ZaltevexResultFragment();
                        zaltevexResultFragment.setArguments(BundleKt.bundleOf(new Pair("isFreeTrialArg", Boolean.TRUE), new Pair("expiryInMillArg", Long.valueOf(longValue2)), new Pair("isEWalletsArg", Boolean.TRUE)));
                        transaction.e(android.R.id.content, zaltevexResultFragment, SubscribeResultFragment.DEFAULT_SCALE.i(), 1);
                        transaction.j(true);
                        return;
                    }
                    // With no trial, a payment page is needed. If getUsableActivity returns null,
                    // transaction stays null, nothing is shown, and the method returns without any
                    // message.
                    FragmentActivity usableActivity = AppUtils.getUsableActivity(activity);
                    a_2 transaction;
                    if (usableActivity == null) {
                        transaction = null;
                    } else {
                        FragmentManager supportFragmentManager = usableActivity.getSupportFragmentManager();
                        transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                        if (!AppUtils.areAnimationsDisabled(usableActivity)) {
                            transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                        }
                        transaction.d(null);
                    }
                    if (transaction != null) {
                        int defaultValue = PayPalFragment.DEFAULT_VALUE;
                        // The product id comes from the shared selectedPackage rather than from
                        // the response, so it must still be set here or this check throws.
                        SubscriptionPackage selectedPackage = SubscriptionFlow.selectedPackage;
                        Intrinsics.checkNotNull(selectedPackage);
                        String identifier = selectedPackage.getIdentifier();
                        String paymentUrl = body.getPaymentUrl();
                        Intrinsics.checkNotNullExpressionValue(paymentUrl, "body.paymentUrl");
                        // By this point getFreeTrialStarted was false when it was checked above,
                        // so the page is opened with a trial flag of false.
                        Boolean freeTrialStarted = body.getFreeTrialStarted();
                        Intrinsics.checkNotNullParameter(identifier, "productId");
                        PayPalFragment fragment = new PayPalFragment();
                        // The page loads paymentUrl under the title chosen earlier, and is always
                        // marked as not an upgrade or downgrade.
                        fragment.setArguments(BundleKt.bundleOf(new Pair("productIdArg", identifier), new Pair("urlArg", paymentUrl), new Pair("titleArg", str), new Pair("isUpgradeOrDowngradeArg", Boolean.FALSE), new Pair("isFreeTrialArg", freeTrialStarted)));
                        // Unlike the other screens in this class, this fragment is added with a
                        // null tag.
                        transaction.e(android.R.id.content, fragment, null, 1);
                        transaction.j(true);
                    }
                    return;
                }
                // After this break the switch ends and the method returns, with the same effect as
                // the returns in the other branches.
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                com.bellador.app.model.api.base.ErrorInfo extractError = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.checkResponse(new BelladorApiException(extractError), response, this, apiCall)) {
                    // A success event carries TRUE with an empty message. The three reload events
                    // that follow ask the subscription card, the subscription settings screen and
                    // the user data to refresh.
                    BelladorMessageEvent belladorMessageEvent = new BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure);
                    belladorMessageEvent.attachment = Boolean.TRUE;
                    belladorMessageEvent.attachment2 = "";
                    EventBus.getDefault().post(belladorMessageEvent);
                    EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.reloadSubCard));
                    EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.reloadSubSettingScreen));
                    EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.reloaduser));
                    a_2 transaction;
                    // activity is only null if null was passed to the constructor. In that case
                    // the events above are still posted, but no confirmation screen is pushed.
                    if (activity == null) {
                        transaction = null;
                    } else {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                        if (!AppUtils.areAnimationsDisabled(activity)) {
                            transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                        }
                        transaction.d(null);
                    }
                    if (transaction != null) {
                        int defaultValue = ResubscribedFragment.DEFAULT_VALUE;
                        int subscribedToTitle = R.string.you_have_resubed;
                        int subscribedToAbo = R.string.you_can_now_enjoy;
                        // The confirmation screen is built by BookDetailsFragmentFactory from the
                        // you_have_resubed and you_can_now_enjoy strings, with a null tag.
                        transaction.e(android.R.id.content, BookDetailsFragmentFactory.newInstance(subscribedToTitle, subscribedToAbo, false), null, 1);
                        transaction.j(true);
                        return;
                    }
                    return;
                }
                return;
            }
            // This is the unsubscribe success path, which runs for any kind other than 0 to 2.
            default: {
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                com.bellador.app.model.api.base.ErrorInfo extractError = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.checkResponse(new BelladorApiException(extractError), response, this, apiCall)) {
                    BelladorMessageEvent belladorMessageEvent = new BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure);
                    belladorMessageEvent.attachment = Boolean.TRUE;
                    belladorMessageEvent.attachment2 = "";
                    EventBus.getDefault().post(belladorMessageEvent);
                    // Unlike resubscribe, the settings reload is posted before the card reload,
                    // reloaduser is not posted, and no fragment is pushed.
                    EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.reloadSubSettingScreen));
                    EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.reloadSubCard));
                    // Instead, the session's subscription status is updated through
                    // updateSubscriptionStatus with 2 and the activity, and its result is passed
                    // to g_2.s0 along with FALSE.
                    com.bumptech.glide.g_2.s0(UserSessionManager.instance.updateSubscriptionStatus(2, activity), Boolean.FALSE);
                    return;
                }
                return;
            }
        }
    }
}
