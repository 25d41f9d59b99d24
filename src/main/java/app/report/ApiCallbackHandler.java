/*
 * Dispatches the results of network calls to one of several UI, storage or future-completion
 * actions, chosen by the integer kind given at construction. j receives a call and its response,
 * and o receives a call and a Throwable. For kinds 1, 2, 3, 4, 6 and 7, j passes a response that
 * fails the response.a.e() check to o on the same instance, wrapped in ExceptionWithResponse, so o
 * holds the failure handling for those kinds. target and extra are untyped and are cast
 * differently in each branch, so the objects passed in must match the kind. Any kind outside 0 to
 * 10 hands the result to the k_2 in target, through the executor held by the p_2 in extra.
 */
package app.report;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bellador.app.R;
import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.model.api.response.auth.ValidateEmailResponse;
import com.bellador.app.model.api.response.author.AuthorResponse;
import com.bellador.app.model.api.response.book.BookResponse;
import com.bellador.app.model.api.response.book.review.BookReviewResponse;
import com.bellador.app.model.api.response.subscribe.PromocodeResponse;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.model.wrapper.BookBrowseData;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.LocalBook;
import com.bellador.app.ui.activities.book.BookDetailsActivity;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorBookGotReviewItemView;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorBookReviewItemView;
import com.bellador.app.ui.custom_view.subscribe.PromoCodeView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

import app.databinding2.MyOldLibraryItemBinding;

import app.base.RtlBaseActivity;

import app.listener.RetentionOfferScreen;

import app.util6.ApiErrorHandler;

import app.text2.ErrorState;
import app.text2.LoadState;
import app.text2.SuccessState;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.HttpException;


import app.callbacks3.FragmentTransactions;

import uy.h_2;
import uy.k_2;
import uy.p_2;
import uy.t0_2;

import app.analytics.AnalyticsTracker;

import app.parcel.CancellationReason;

import app.persistence.ReaderUtils;

import app.errors.ErrorReporter;

import app.ui.listeners2.ActionRunner;

import futures.FutureUtils;

import app.dispatch3.DispatchTask;

import logging.EventLogger;

import app.profile.pagination.ClickActionListener;

import app.library.adapter.LibraryBookViewHolder;
import app.library.adapter.OldLibraryBookViewHolder;

import app.ui.subscribe.PromoCodeDismissListener;

import app.account.UserSessionManager;

import app.offer.RedeemOneMonthFragment;
import app.offer.YouGotFreeMonthFragment;

import app.bookdetails2.ReadingProgressViewModel;


import util.AppUtils;

import z7.LocalBookStore;

import wall.BelladorListFragment;
import org.greenrobot.eventbus.EventBus;

/**
 * One instance serves one call, and its kind stays fixed for that call's whole life.
 */
public final class ApiCallbackHandler implements k_2 {
    // Selects which callback behaviour this instance runs.
    public final int kind;
    /**
     * The main object a kind acts on: a Function1, ProgressDialog, AlertDialog.Builder, String,
     * ReadingProgressViewModel, LocalBook, RetentionOfferScreen, CompletableFuture or k_2,
     * depending on kind.
     */
    public final Object target;
    /**
     * The secondary object for a kind, such as the view, view holder, fragment, page number or
     * activity, or the p_2 for the default branch.
     */
    public final Object extra;

    public ApiCallbackHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Sets the same fields as the other constructor but takes its arguments in reverse order, so
     * callers must match the order; swapping target and extra makes the casts in j and o throw
     * ClassCastException.
     */
    public ApiCallbackHandler(Object extra, Object target, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Success path: reads response.b as the body only when a kind needs it, and most kinds use it
     * only after response.a.e() is true.
     */
    @Override
    public final void j(h_2 call, t0_2 response) {
        switch (this.kind) {
            default:
                // Any unknown kind forwards the call and response to the wrapped k_2 on the
                // executor b, so its j runs on that executor rather than on this thread.
                p_2 executorHolder = (p_2) extra;
                executorHolder.b.execute(new DispatchTask(this, (k_2) target, response, 28));
                return;
            case 0: {
                // Kotlin-style null checks make this branch throw at once if call or response is
                // null.
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                kotlin.jvm.functions.Function1 resultCallback = (kotlin.jvm.functions.Function1) target;
                ValidateEmailResponse emailResponse = (ValidateEmailResponse) response.b;
                // Comparing against Boolean.TRUE gives false when the body or its exists value is
                // null, so the callback always gets a plain boolean; a null exists gives false.
                resultCallback.invoke(Intrinsics.areEqual(emailResponse != null ? emailResponse.getExists() : null, Boolean.TRUE));
                return;
            }
            case 1: {
                // A response that fails this check goes to o case 1, which hides the same dialog
                // and shows a toast instead of opening the details screen.
                if (response.a.e()) {
                    BookReviewResponse reviewResponse = (BookReviewResponse) response.b;
                    ((ProgressDialog) target).hide();
                    BookResponse bk = reviewResponse.getBook();
                    // The author name comes from the main author in the book's author list, and a
                    // missing member listing becomes -1; a listing of null gives -1, a listing of
                    // 3 gives 3.
                    BookBrowseData d = BookBrowseData.buildReviewItem(bk.getBookId(), AuthorResponse.getMainAuthor(bk.getAuthors()).getName(), bk.getTitle(), bk.getCoverImageUrl(), bk.getMemberRating(), bk.getAverageRating(), bk.getRatingCount(), bk.getMemberListing() == null ? -1 : bk.getMemberListing().intValue());
                    Intent intent = new Intent(((BelladorBookGotReviewItemView) extra).getContext(), BookDetailsActivity.class);
                    // The details screen receives the type 0, the full review response and the
                    // browse data under these three extra keys.
                    intent.putExtra("EXTRA_TYPE", 0);
                    intent.putExtra("EXTRA_ITEM", reviewResponse);
                    intent.putExtra("EXTRA_DATA", d);
                    ((BelladorBookGotReviewItemView) extra).getContext().startActivity(intent);
                } else {
                    this.o(call, new ExceptionWithResponse(response));
                }
                return;
            }
            case 2: {
                if (response.a.e()) {
                    BookReviewResponse response1 = (BookReviewResponse ) response.b;
                    ((ProgressDialog) target).hide();
                    BookResponse bok = response1.getBook();
                    // Works like case 1, but takes the author name straight from the book and uses
                    // a BelladorBookReviewItemView for the context.
                    BookBrowseData browseData = BookBrowseData.buildReviewItem(bok.getBookId(), bok.getAuthorName(), bok.getTitle(), bok.getCoverImageUrl(), bok.getMemberRating(), bok.getAverageRating(), bok.getRatingCount(), bok.getMemberListing() == null ? -1 : bok.getMemberListing().intValue());
                    Intent intent = new Intent(((BelladorBookReviewItemView) extra).getContext(), BookDetailsActivity.class);
                    intent.putExtra("EXTRA_TYPE", 0);
                    intent.putExtra("EXTRA_ITEM", response1);
                    intent.putExtra("EXTRA_DATA", browseData);
                    ((BelladorBookReviewItemView) extra).getContext().startActivity(intent);
                } else {
                    o(call, new ExceptionWithResponse(response));
                }
                return;
            }
            case 3: {
                if (response.a.e()) {
                    PromocodeResponse response2 = (PromocodeResponse) response.b;
                    ((PromoCodeView) extra).loadingView.hide();
                    // The interval text shown in the message comes from the subscription end date
                    // and the last successful charge date.
                    String intervalFormatter = com.bumptech.glide.g_2.E(response2.getSubscriptionEnds(), response2.getLastSuccessfullyCharged());
                    // An exception thrown while building or showing the dialog is reported and not
                    // rethrown, so j still returns normally.
                    try {
                        ((AlertDialog.Builder) target).setTitle("مبروك !").setMessage("تم تفعيل إشتراك مجاني في \"الباقة الذهبية\" لمدة " + intervalFormatter + " :) \n" +
                                " ينتهي الإشتراك بتاريخ  " + com.bumptech.glide.g_2.K(response2.getSubscriptionEnds()) +
                                " استمتع بقراءة الكتب و لا تنسى مشاركتنا برأيك وتقييمك للكتب!")
                                .setPositiveButton("موافق", null)
                                .setOnDismissListener(new PromoCodeDismissListener(this, 0))
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    } catch (Exception e) {
                        // Only the reporter sees this failure; the loading view is already hidden
                        // and no dialog appears.
                        ErrorReporter.reportException(e);
                    }
                } else {
                    this.o(call, new ExceptionWithResponse(response));
                }
                return;
            }
            case 4: {
                if (response.a.e()) {
                    BelladorListFragment fragment = (BelladorListFragment) extra;
                    // A detached fragment has no activity, so the branch returns before touching
                    // any views and leaves the loading view as it was.
                    if (fragment.getActivity() == null) return;
                    fragment.loading = true;
                    fragment.refreshLayout.setRefreshing(false);
                    // A null list skips every visibility change, but the loading view below is
                    // still hidden.
                    ArrayList<SinglePostResponse> postsList = (ArrayList<SinglePostResponse>) response.b;
                    if (postsList != null) {
                        // Only the first incoming post's id is checked against the adapter; any
                        // match drops the whole page. With existing [A, B], incoming [B, C] adds
                        // nothing, while incoming [C, D] adds both.
                        if (postsList.size() > 0) {
                            fragment.listView.setVisibility(View.VISIBLE);
                            fragment.emptyView.setVisibility(View.GONE);
                            SinglePostResponse firstPost = postsList.get(0);
                            boolean newPosts = true;
                            for (SinglePostResponse post : (java.util.List<SinglePostResponse>) fragment.postsAdapter.items) {
                                if (post.getId().equals(firstPost.getId())) {
                                    newPosts = false;
                                    break;
                                }
                            }
                            if (newPosts) {
                                fragment.postsAdapter.addItems(postsList);
                            }
                        } else if (fragment.postsAdapter.items.size() == 0) {
                            fragment.listView.setVisibility(View.GONE);
                            fragment.emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    fragment.loadingView.hide();
                } else {
                    o(call, new ExceptionWithResponse(response));
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // This branch never checks the response status, so any response that reaches j
                // counts as a saved reading position.
                ReadingProgressViewModel viewModel = (ReadingProgressViewModel) target;
                Long bookId = viewModel.bookId;
                Integer pageNumber = (Integer) extra;

                // Posts onBookChanged with the book id and the page number as its two attachments,
                // for any EventBus subscribers.
                BelladorMessageEvent result = new BelladorMessageEvent(BelladorGlobalEvents.onBookChanged);
                result.attachment = bookId;
                result.attachment2 = pageNumber;
                EventBus.getDefault().post(result);

                // Sets the success state and then Idle, so observers see the success before the
                // view model goes back to its resting state.
                viewModel.mutableEvents.setValue(new SuccessState(Boolean.TRUE));
                viewModel.mutableEvents.setValue(LoadState.Idle);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.a.e()) {
                    // On success the local book is deleted by its id and file path; a failure goes
                    // to o case 6, which restores the row's badge.
                    LocalBookStore localBookStore = BelladorDB.localBookStore;
                    LocalBook localBook = (LocalBook) target;
                    localBookStore.deleteBook(localBook.id, localBook.filePath);
                } else {
                    o(call, new ExceptionWithResponse(response));
                }
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Same success action as case 6; the two kinds differ only in the view holder type
                // that o updates.
                if (response.a.e()) {
                    LocalBookStore localBookStore = BelladorDB.localBookStore;
                    LocalBook localBook = (LocalBook) target;
                    localBookStore.deleteBook(localBook.id, localBook.filePath);
                } else {
                    o(call, new ExceptionWithResponse(response));
                }
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // The exception is built from the response before the check, so handleResponse
                // receives it along with the response, this handler and the call.
                BelladorApiException throwableError = new BelladorApiException(com.bumptech.glide.f_2.U(response));
                // The offer-accepted path runs only when handleResponse returns true; otherwise
                // this branch does nothing more.
                if (ApiErrorHandler.handleResponse(throwableError, response, this, call)) {
                    // The success event carries TRUE and an empty string as its two attachments.
                    BelladorMessageEvent result = new BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure);
                    result.attachment = Boolean.TRUE;
                    result.attachment2 = "";
                    EventBus.getDefault().post(result);

                    // The target must be a RedeemOneMonthFragment. It is closed first, and its
                    // cancel-reason fields are read afterwards.
                    RedeemOneMonthFragment fragment = (RedeemOneMonthFragment) ((RetentionOfferScreen) target);
                    ReaderUtils.closeFragment(fragment);
                    CancellationReason reasonType = fragment.cancelReasonType;
                    // A cancel reason type that was never set makes this branch throw, as an
                    // uninitialized Kotlin lateinit property would.
                    if (reasonType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cancelReasonType");
                        throw null;
                    }
                    // The win-back event is logged only when the user gave a cancel reason other
                    // than none.
                    if (reasonType != CancellationReason.none) {
                        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                        AnalyticsTracker client = tracker;
                        String reasonText = fragment.cancelReasonText;
                        if (reasonText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cancelReasonText");
                            throw null;
                        }
                        UserSessionManager session = UserSessionManager.instance;
                        // loadUser is called again for each field, and each result may be null;
                        // the map then holds null for that key, which HashMap allows.
                        AppUser user = session.loadUser();
                        HashMap map = new HashMap();
                        AppUser paymentUser = session.loadUser();
                        map.put("current_subscribe_payment_method",
                                paymentUser != null ? paymentUser.getUserPaymentChannelName() : null);
                        map.put("current_subscribe_package_period",
                                AnalyticsTracker.formatPeriod(user != null ? user.getSubscriptionPeriodAnalyticalName() : null));
                        AppUser packageUser = session.loadUser();
                        map.put("current_subscribe_package",
                                packageUser != null ? packageUser.getPaymentMethodResponseExtraInfo() : null);
                        AppUser endDateUser = session.loadUser();
                        map.put("current_subscribe_end_date", endDateUser != null ? endDateUser.getSubscriptionEndsOn() : null);
                        map.put("was_on_free_trial", user != null ? user.isTrialing : null);
                        map.put("cancel_reason_type", reasonType.value);
                        map.put("cancel_reason_text", reasonText);
                        EventLogger.logEvent("client_activated_winback_offer", map, null, 1020);
                    }

                    // requireActivity throws if the fragment has no activity. If the activity is
                    // not a FragmentActivity the result is null, no transaction is made and
                    // nothing is shown.
                    FragmentActivity activity = app.util4.AppUtils.asFragmentActivity(fragment.requireActivity());
                    androidx.fragment.app.a_2 transaction;
                    if (activity == null) {
                        transaction = null;
                    } else {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                        // Enter and exit animations are set only when the device has animations
                        // turned on.
                        if (!app.util4.AppUtils.isAnimationDisabled(activity)) {
                            transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                        }
                        transaction.d(null);
                    }
                    if (transaction != null) {
                        int initFlag = YouGotFreeMonthFragment.defaultImageRes;
                        // The result of f_2.v, given the gift drawable and four string resources,
                        // is placed in android.R.id.content.
                        transaction.e(android.R.id.content,
                                com.google.gson.internal.f_2.v(R.drawable.gift,
                                        activity.getString(R.string.you_got_one_month_free),
                                        activity.getString(R.string.you_got_one_month_free_sub),
                                        activity.getString(R.string.go_to_main_page),
                                        activity.getString(R.string.empty)), null, 1);
                        transaction.j(true);
                    }
                }
                return;
            }
            case 9: {
                if (response.a.e()) {
                    // A passing response completes the future with its body. Otherwise the future
                    // fails with an HttpException built from the raw response, and o is not used.
                    FutureUtils.complete((CompletableFuture ) target, response.b);
                } else {
                    FutureUtils.completeWithError((CompletableFuture ) target, new HttpException(response.response));
                }
                return;
            }
            case 10: {
                // The future always receives the whole response, even a failing one, so the code
                // waiting on it must check the status itself.
                FutureUtils.complete((CompletableFuture ) target, response);
                return;
            }
        }
    }

    /**
     * Failure path: runs for transport errors and, for most kinds, for failing responses passed on
     * by j.
     */
    @Override
    public final void o(h_2 call, Throwable error) {
        switch (this.kind) {
            default:
                p_2 executorHolder = (p_2) extra;
                // Unknown kinds forward the Throwable to the wrapped k_2's o on the executor, as
                // the success path does.
                executorHolder.b.execute(new DispatchTask(this, (k_2) target, error, 29));
                return;
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(error, "t");
                ((kotlin.jvm.functions.Function1) extra).invoke(error);
                return;
            }
            case 1: {
                ErrorReporter.reportThrowable(error);
                ((ProgressDialog) target).hide();
                // The view's context is cast to FragmentActivity, so these views must sit in a
                // FragmentActivity or this line throws.
                String errorMessage = ReaderUtils.getErrorMessage((FragmentActivity) ((BelladorBookGotReviewItemView) extra).getContext(), error);
                Toast.makeText(((BelladorBookGotReviewItemView) extra).getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                ErrorReporter.reportThrowable(error);
                ((ProgressDialog) target).hide();
                String errorMessage2 = ReaderUtils.getErrorMessage((FragmentActivity) ((BelladorBookReviewItemView) extra).getContext(), error);
                Toast.makeText(((BelladorBookReviewItemView) extra).getContext(), errorMessage2, Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                ErrorReporter.reportThrowable(error);
                ((PromoCodeView) extra).loadingView.hide();
                // This fallback text is kept unless the error carries a response whose c.k()
                // returns without an IOException.
                String errMessage = "حصل خطأ تقني…الرجاء المحاولة مرة أخرى";
                if (error instanceof ExceptionWithResponse) {
                    try {
                        ExceptionWithResponse responseError = (ExceptionWithResponse) error;
                        errMessage = responseError.getResponse().c.k();
                    } catch (IOException ignored) {
                    }
                }
                try {
                    ((AlertDialog.Builder) target).setMessage(errMessage.replace("\"", "").replace("\\n", "\n"))
                            .setPositiveButton(((PromoCodeView) extra).getContext().getString(R.string.close), new DismissDialogClickListener(2))
                            .setNeutralButton(((PromoCodeView) extra).getContext().getString(R.string.contact_support), new DismissDialogClickListener(3))
                            .setIcon(android.R.drawable.ic_dialog_alert).show();
                } catch (Exception ignored) {
                }
                return;
            }
            case 4: {
                ErrorReporter.reportThrowable(error);
                BelladorListFragment fragment = (BelladorListFragment) extra;
                // As on success, a detached fragment stops the branch before any view is touched.
                if (fragment.getActivity() == null) return;
                fragment.refreshLayout.setRefreshing(false);
                // An IOException shows the no-network text. Anything else, including an
                // ExceptionWithResponse from j, shows the unknown-error text.
                String errorMessage = fragment.getString((error != null && error instanceof IOException) ?
                        R.string.error_no_network_connection : R.string.error_unknown);
                // The error view's retry listener receives this handler and the String target.
                fragment.loadingView.showError(errorMessage, new ClickActionListener(9, this, ((String) target)));
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(error, "t");
                AppUtils.logThrowable(error);
                ReadingProgressViewModel viewModel = (ReadingProgressViewModel) target;
                // Mirrors the success path: an error state first, then Idle.
                viewModel.mutableEvents.setValue(new ErrorState(null, 3));
                viewModel.mutableEvents.setValue(LoadState.Idle);
                return;
            }
            case 6: {
                // Any failure, including a non-2xx response routed from o, hides the progress
                // again and shows the badge, as before the remove request.
                EventLogger.checkFailureArgs(call, "call", error, "t", error);
                ((LibraryBookViewHolder) extra).binding.readingProgress.setVisibility(View.GONE);
                ((LibraryBookViewHolder) extra).binding.badgeImage.setVisibility(View.VISIBLE);
                return;
            }
            case 7: {
                // Unlike case 6, this checks the holder's binding for null and changes no views
                // when it is missing.
                EventLogger.checkFailureArgs(call, "call", error, "t", error);
                MyOldLibraryItemBinding bookDownloadBinding2 = ((OldLibraryBookViewHolder) extra).binding;
                if (bookDownloadBinding2 != null) {
                    bookDownloadBinding2.progressBar.setVisibility(View.GONE);
                    ((OldLibraryBookViewHolder) extra).binding.badgeImage.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 8: {
                EventLogger.checkFailureArgs(call, "call", error, "t", error);
                ((RtlBaseActivity) extra).runOnUiThread(new ActionRunner(error, 25));
                ((RetentionOfferScreen) target).getClass();
                return;
            }
            case 9: {
                // Only transport errors reach this for kind 9, because its failing responses are
                // completed in j; kind 10 handles errors the same way.
                FutureUtils.completeExceptionally((CompletableFuture ) target, error);
                return;
            }
            case 10: {
                FutureUtils.completeExceptionally((CompletableFuture ) target, error);
                return;
            }
        }
    }
}
