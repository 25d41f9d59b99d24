/*
 * Finishes API calls in three variants chosen by type, which share three untyped slots. Type 0
 * completes purchase-token verification. Its failures go to an optional SubscriptionHandler: 409
 * gives the already-subscribed text and non-HTTP errors give code 5010. A passing response either
 * clears the pending-subscription flag and shows the payment fragment, or reports
 * onSubscribeSuccess(false). Type 1 completes a login through SocialAuthModule: it stores EMAIL as
 * the signup method and passes the LoginResponse on. Any other type inserts voted books from the
 * response into the local Room database and sets a preference flag, or turns a failed stored
 * response into a failure that is logged and forwarded.
 */
package app.billing3;

import android.content.Context;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.prefs.PrefsWriteCoroutine;
import app.prefs.PreferenceWriter;
import app.purchase.SubscriptionHandler;
import app.retry.Resource;
import app.retry.Success;

import auth.AuthPromise;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.base.ErrorInfo;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.auth.LoginResponse;
import com.bellador.app.model.api.response.book_repo.VotingBookResponse;
import com.bellador.app.model.common.events.SignupMethodType;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.VotingBook;
import com.bellador.app.view_model.util.subs.errors.Sub_UnIdentifiedServerError;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import a8.VotingBookDao;
import z7.LocalBookStore;
import logging.EventLogger;
import app.network.call.ApiResponse2;
import social.SocialAuthModule;
import app.util6.ApiErrorHandler;
import uy.h_2;
import uy.k_2;
import uy.t0_2;

public final class TaskCallback implements k_2 {

    // Selects which of the callback variants below this instance handles.
    public final int type;

    /**
     * Type 0: the Purchase, which may be null. Type 1: the SocialAuthModule. Other types: a Success
     * whose call and response are used in place of the ones passed in.
     */
    public final Object first;

    /**
     * Type 0: the Context for the preference write and the payment fragment. Type 1: a Function1
     * that receives the LoginResponse. Other types: the Context for the has_added_voted_books
     * write.
     */
    public final Object second;

    /**
     * Type 0: a SubscriptionHandler, which may be null, so every use is null-checked. Type 1: the
     * AuthPromise. Other types: a retrofit Callback (under any of the app's names) that receives forwarded failures.
     */
    public final Object third;

    /**
     * Slots are stored unchecked and cast only when a callback fires, so a slot that does not
     * match the variant fails there with ClassCastException.
     */
    public TaskCallback(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void o(h_2 apiCall, Throwable t) {
        int i = this.type;
        // The third slot is read once, up front, because every variant uses it: as the handler,
        // the AuthPromise, or the callback that failures are forwarded to.
        Object obj = this.third;
        if (i == 0) {
            tw.m_2.i(apiCall, "call");
            tw.m_2.i(t, "t");
            if (t instanceof ExceptionWithResponse) {
                ExceptionWithResponse exceptionWithResponse = (ExceptionWithResponse) t;
                // 409 means the purchase is already linked to a subscription
                if (exceptionWithResponse.getResponse() != null && exceptionWithResponse.getResponse().a.d == 409) {
                    SubscriptionHandler subscriptionHandler = (SubscriptionHandler) obj;
                    if (subscriptionHandler != null) {
                        String string = ((Context) this.second).getString(R.string.you_are_already_subscribed);
                        Exception exception = (Exception) t;
                        subscriptionHandler.onSubscribeError(exceptionWithResponse.getResponse().a.d, exception, string);
                    }
                } else {
                    SubscriptionHandler subscriptionHandler = (SubscriptionHandler) obj;
                    if (subscriptionHandler != null) {
                        String message = exceptionWithResponse.getResponse().a.d
                                + "\u0646\u0639\u062a\u0630\u0631. \u062d\u062f\u062b \u062e\u0637\u0623 \u063a\u064a\u0631 \u0645\u0639\u0631\u0648\u0641 \u0641\u064a \u0627\u0644\u0634\u0628\u0643\u0629. ";
                        Exception exception = (Exception) t;
                        subscriptionHandler.onSubscribeError(exceptionWithResponse.getResponse().a.d, exception, message);
                    }
                }
            } else {
                SubscriptionHandler subscriptionHandler = (SubscriptionHandler) obj;
                if (subscriptionHandler != null) {
                    // The purchase may be null here, so its c() value is guarded and prints as
                    // null. The localized message of t follows after two spaces, and the code is
                    // 5010, not 5000.
                    Purchase purchase = (Purchase) this.first;
                    subscriptionHandler.onSubscribeError(5010,
                            new Sub_UnIdentifiedServerError("Unknown error in verifying token "
                                    + (purchase != null ? purchase.c() : null) + "  " + t.getLocalizedMessage()),
                            "\u0646\u0639\u062a\u0630\u0631. \u062d\u062f\u062b \u062e\u0637\u0623 \u063a\u064a\u0631 \u0645\u0639\u0631\u0648\u0641 \u0641\u064a \u0627\u0644\u0634\u0628\u0643\u0629.");
                }
            }
            return;
        }
        if (i == 1) {
            tw.m_2.i(apiCall, "call");
            tw.m_2.i(t, "t");
            ((SocialAuthModule) this.first).onLoginError(t, (AuthPromise) obj);
            return;
        }
        // Other types log the failure, then forward it using the call held by the Success rather
        // than apiCall, to the callback under retrofit's own name, which each of the app's names for it extends.
        EventLogger.logError(apiCall, "call2", t, "t", t);
        ((retrofit2.Callback) obj).onFailure(((Success) (Resource) this.first).call, t);
    }

    @Override
    public final void j(h_2 apiCall, t0_2 apiResponse2) {
        int i = this.type;
        if (i == 0) {
            tw.m_2.i(apiCall, "call");
            tw.m_2.i(apiResponse2, "response");
            ErrorInfo errorInfo = com.bumptech.glide.f_2.U(apiResponse2);
            // A false result from handleApiException ends the callback without any handler call.
            if (ApiErrorHandler.handleApiException(new BelladorApiException(errorInfo), apiResponse2, this, apiCall)) {
                Purchase purchase = (Purchase) this.first;
                Object obj = this.third;
                // With a Purchase, the pending-subscription flag is cleared before the payment
                // fragment is shown as non-trial. Without one, the handler is only told
                // onSubscribeSuccess(false).
                if (purchase != null) {
                    PreferenceWriter.INSTANCE.invoke((Context) this.second, "pending_subscription", false);
                    String str = SubscriptionHelper.cachedCurrencyCode;
                    // The trial flag is always false here, unlike the verification callback, which
                    // reads isFreeTrial from the response body.
                    SubscriptionHelper.showPaymentFragment((Context) this.second, false, (SubscriptionHandler) obj);
                } else {
                    SubscriptionHandler subscriptionHandler = (SubscriptionHandler) obj;
                    if (subscriptionHandler != null) {
                        subscriptionHandler.onSubscribeSuccess(false);
                    }
                }
            }
            return;
        }
        if (i != 1) {
            // For these types, success is decided by the response stored in the Success, while the
            // rows to insert come from the body of apiResponse2.
            tw.m_2.i(apiCall, "call1");
            tw.m_2.i(apiResponse2, "response1");
            Success success = (Success) (Resource) this.first;
            if (success.response.a.e()) {
                LocalBookStore store = BelladorDB.localBookStore;
                ArrayList body = (ArrayList) apiResponse2.b;
                ArrayList list = new ArrayList<>();
                // A null body skips the insert, but the preference flag below is still written.
                if (body != null) {
                    // Each bookId is converted to long for its VotingBook, so an Integer 42
                    // becomes 42L.
                    for (VotingBookResponse book : (ArrayList<VotingBookResponse>) body) {
                        Number bookId = book.getBookId();
                        tw.m_2.h(bookId, "book.bookId");
                        long longValue = bookId.longValue();
                        list.add(new VotingBook(longValue));
                    }
                    // All rows go in through one Room transaction. endTransaction in finally
                    // commits only if setTransactionSuccessful was reached, so a failed insert
                    // rolls back every row instead of leaving a partial list.
                    VotingBookDao bookSource = LocalBookStore.getDatabase(false).getVotingBookDao();
                    ((RoomDatabase) bookSource.database).assertNotSuspendingTransaction();
                    ((RoomDatabase) bookSource.database).beginTransaction();
                    try {
                        ((EntityInsertionAdapter) bookSource.insertAdapter).insert(list);
                        ((RoomDatabase) bookSource.database).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) bookSource.database).endTransaction();
                    }
                }
                Context context = (Context) this.second;
                tw.m_2.i(context, "context");
                // has_added_voted_books is set to true through PrefsWriteCoroutine on
                // MainApplication.ioScope, after any insert.
                xw.f_2.h(MainApplication.ioScope, null, 0,
                        new PrefsWriteCoroutine(context, "has_added_voted_books", true, null), 3);
            } else {
                t0_2 response = success.response;
                // The failed stored response is wrapped in ExceptionWithResponse and passed to o.
                // Because the type is the same, o logs it and forwards it to the third slot's
                // callback.
                o(apiCall, new ExceptionWithResponse(response));
            }
        } else {
            tw.m_2.i(apiCall, "call");
            tw.m_2.i(apiResponse2, "response");
            // Both the signup-method store and the hand-off of the body depend on
            // handleResponseException returning true. EMAIL is stored before a non-null
            // LoginResponse reaches the second slot's Function1.
            if (ApiErrorHandler.handleResponseException(new ExceptionWithResponse(apiResponse2), apiResponse2, this, apiCall)) {
                SocialAuthModule loginManager = (SocialAuthModule) this.first;
                SignupMethodType signupMethodType = SignupMethodType.EMAIL;
                loginManager.getClass();
                SocialAuthModule.storeSignupMethod(new ApiResponse2(apiResponse2.response), signupMethodType);
                LoginResponse loginResponse = (LoginResponse) apiResponse2.b;
                if (loginResponse != null) {
                    ((kotlin.jvm.functions.Function1) this.second).invoke(loginResponse);
                }
            }
        }
    }
}
