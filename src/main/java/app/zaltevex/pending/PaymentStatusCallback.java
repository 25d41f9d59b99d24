/*
 * Handles the results of two pending-payment API calls for PendingPaymentFragment, chosen by kind:
 * kind 0, whose success ends with a request_was_canceled message, and any other value, which
 * checks a payment status. Both paths first run the response through ApiErrorHandler.handle and
 * continue only when it returns true. Success paths post reload events, may pop the fragment's
 * back stack, and show a message fragment in android.R.id.content through a FragmentTransactions
 * transaction. Status results are reported as BelladorMessageEvent posts on the default EventBus.
 */
package app.zaltevex.pending;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bellador.app.R;
import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.response.zaltevex.CheckPendingPaymentStatusResponse;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import app.callbacks3.FragmentTransactions;
import app.genericpage.BookDetailsFragmentFactory;
import app.util4.AppUtils;
import org.greenrobot.eventbus.EventBus;
import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse2;
import logging.EventLogger;
import app.util6.ApiErrorHandler;

import java.util.Objects;

public final class PaymentStatusCallback implements ApiCallback {

    /**
     * The fragment whose loading state, flowState and back stack the callbacks act on.
     */
    public final PendingPaymentFragment fragment;

    /**
     * 0 selects the cancel-style handling in both callbacks; every other value, not just 1, takes
     * the status-check path.
     */
    public final int kind;

    public PaymentStatusCallback(PendingPaymentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse2 mUserResponse) {
        switch (this.kind) {
            case 0: {
                {
                    final PendingPaymentFragment fragment = this.fragment;
                    // Loading is hidden before the error check, so it is hidden whether or not
                    // handle succeeds.
                    fragment.hideLoading();

                    boolean isUserInfoLoaded = false;

                    {
                        BelladorApiException userApiException =
                                new BelladorApiException(com.bumptech.glide.f_2.U(mUserResponse));
                        // The response is wrapped in a BelladorApiException built from f_2.U of
                        // the response and passed along with this callback and the call; a false
                        // result ends this branch with nothing more done.
                        isUserInfoLoaded = ApiErrorHandler.handle(
                                userApiException,
                                mUserResponse,
                                this,
                                call
                        );
                    }
                    if (isUserInfoLoaded) {
                        // Reload events are posted and the back stack is popped before the message
                        // fragment is shown.
                        PendingPaymentFragment.postReloadEvents();

                        fragment.popBackStackSafely();

                        Context context = fragment.getContext();

                        // transaction stays null unless a FragmentActivity is found, which is what
                        // the null check before e(...) relies on.
                        androidx.fragment.app.a_2
                                transaction = null;
                        // If the context is not a FragmentActivity, no transaction is built and
                        // the message fragment is skipped, though the reload events and the pop
                        // have already run.
                        FragmentActivity fragmentActivity = AppUtils.asFragmentActivity(context);
                        if (fragmentActivity != null) {
                            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                            androidx.fragment.app.a_2 beginTransaction =
                                    FragmentTransactions.beginTransaction(
                                            supportFragmentManager,
                                            supportFragmentManager
                                    );
                            // The anim_in/anim_out pair is passed to g only when AppUtils reports
                            // animations enabled for this activity.
                            if (!AppUtils.isAnimationDisabled(fragmentActivity)) {
                                beginTransaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                            }
                            beginTransaction.d(null);
                            transaction = beginTransaction;
                        }
                        if (transaction != null) {
                            // The message fragment uses request_was_canceled with an empty second
                            // string and false; the status-4 path passes true instead.
                            transaction.e(
                                    android.R.id.content,
                                    BookDetailsFragmentFactory
                                            .createMessageFragment(
                                                    R.string.request_was_canceled,
                                                    R.string.empty,
                                                    false
                                            ),
                                    null,
                                    1
                            );
                            transaction.j(true);
                        }
                    }
                }
            } break;

            default: {
                {
                    final PendingPaymentFragment fragment = this.fragment;
                    boolean checkedUserInfo = false;
                    {
                        BelladorApiException apiException =
                                new BelladorApiException(com.bumptech.glide.f_2.U(mUserResponse));
                        checkedUserInfo = ApiErrorHandler
                                .handle(
                                        apiException,
                                        mUserResponse,
                                        this,
                                        call
                                );
                    }
                    if (checkedUserInfo) {
                        Object body = mUserResponse.body;
                        // A successful handle with a null body throws NullPointerException here.
                        Objects.requireNonNull(body);
                        CheckPendingPaymentStatusResponse paymentResponse =
                                (CheckPendingPaymentStatusResponse) body;
                        int status = paymentResponse.getStatus();
                        // The raw status is stored on the fragment before the switch, so flowState
                        // updates even for statuses the switch ignores.
                        fragment.flowState = status;

                        // code only feeds the getString calls below and is not used after the
                        // switch.
                        int code = R.string.empty;

                        BelladorMessageEvent event;
                        // Statuses 1 to 3 post the same semi-transparent success-or-failure event
                        // with attachment false and a message string, but only 2 and 3 post reload
                        // events first. Status 4 confirms the payment, and any other value does
                        // nothing further.
                        switch (status) {

                            // Status 1 means the payment is not done yet, so nothing is reloaded.
                            case 1: {
                                event = new BelladorMessageEvent(
                                        BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure
                                );
                                event.attachment = false;
                                String title;
                                code = R.string.payment_has_not_been_done_yet;
                                title = fragment.getString(code);
                                event.attachment2 = title;
                                // Each event goes to EventBus.getDefault(), so any subscriber
                                // registered there receives it.
                                EventBus.getDefault().post(event);
                            } break;

                            case 2: {
                                PendingPaymentFragment.postReloadEvents();
                                event = new BelladorMessageEvent(
                                        BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure
                                );
                                code = R.string.zaltevex_recipt_cancelled;
                                event.attachment = false;

                                String title = fragment.getString(code);
                                event.attachment2 = title;
                                EventBus.getDefault().post(event);
                            } break;

                            case 3: {
                                PendingPaymentFragment.postReloadEvents();
                                event = new BelladorMessageEvent(
                                        BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure
                                );
                                event.attachment = false;
                                code = R.string.zaltevex_recipt_expired;

                                String title = fragment.getString(code);
                                event.attachment2 = title;
                                EventBus.getDefault().post(event);
                            } break;

                            case 4: {
                                PendingPaymentFragment.postReloadEvents();

                                // Status 4 posts the loading-hide toggle with attachment true
                                // instead of a message event, then pops the back stack and shows
                                // the confirmed message fragment.
                                event =
                                        new BelladorMessageEvent(
                                                BelladorGlobalEvents.onSeminTransparentLoadingHideToggle
                                        );
                                event.attachment = true;
                                EventBus.getDefault().post(event);

                                fragment.popBackStackSafely();

                                Context context = fragment.getContext();

                                androidx.fragment.app.a_2
                                        transaction = null;
                                // Same transaction steps as kind 0: skipped when the context is
                                // not a FragmentActivity, with animations only when enabled.
                                FragmentActivity fragmentActivity = AppUtils.asFragmentActivity(context);
                                if (fragmentActivity != null) {
                                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                                    androidx.fragment.app.a_2 beginTransaction =
                                            FragmentTransactions.beginTransaction(
                                                    supportFragmentManager,
                                                    supportFragmentManager
                                            );
                                    if (!AppUtils.isAnimationDisabled(fragmentActivity)) {
                                        beginTransaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                                    }
                                    beginTransaction.d(null);
                                    transaction = beginTransaction;
                                }
                                if (transaction != null) {
                                    // The confirmation passes payment_was_confirmed, an empty
                                    // second string and true.
                                    transaction.e(
                                            android.R.id.content,
                                            BookDetailsFragmentFactory.createMessageFragment(
                                                    R.string.payment_was_confirmed,
                                                    R.string.empty,
                                                    true
                                            ),
                                            null,
                                            1
                                    );
                                    transaction.j(true);
                                }
                            }
                        }
                    }
                }
            } break;
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable throwable) {
        // Kind 0 only hides loading and returns, logging nothing and posting no event.
        switch (this.kind) {
            case 0: {
                {
                    this.fragment.hideLoading();
                    return;
                }
            }

            default: {
                {
                    // Other kinds log the failed call with its throwable and post the loading-hide
                    // toggle with attachment true, the same event status 4 posts on success.
                    EventLogger.logFailure(call, "call", throwable, "t", throwable);

                    BelladorMessageEvent event =
                            new BelladorMessageEvent(BelladorGlobalEvents.onSeminTransparentLoadingHideToggle);
                    event.attachment = true;
                    EventBus.getDefault().post(event);
                }
            } break;
        }


    }
}
