/*
 * Lets a user who is cancelling pick a reason from a fixed list and routes them to the next
 * cancellation screen. setupViews fills the lists, requests the currently read books and queues a
 * defer-eligibility check under this fragment's tag, and onDestroyView clears retry requests under
 * that same tag. onIssueSelected maps the chosen issue id to a follow-up fragment, or for ids 1
 * and 2 without an offer calls SubscriptionFlow.cancelSubscription with this fragment as listener.
 * onPrimaryAction shows a cancel-failed message, while onSecondaryAction replaces this screen with
 * RemainingDaysCancelFragment, carrying the reason field chosen in onIssueSelected.
 */
package app.subscribe;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MultiViewTypeAdapter;
import app.api.ApiCall;
import app.basefragment.BaseFragment;
import app.callback.DispatchingCallback;
import app.callbacks3.FragmentTransactions;
import app.cancel.feedback.CancelConfirmationFragment;
import app.cancel.feedback.HaveBugFragment;
import app.cancel.feedback.MissingBooksFragment;
import app.cancel.feedback.OtherIssueFragment;
import app.cancel.feedback.PausePeriodFragment;
import app.cancel.feedback.ReceiveIssueFragment;
import app.cancel.feedback.ReplacementFoundFragment;
import app.content.adapter.MultiTypeAdapter;
import app.databinding2.ThreeListBinding;
import app.genericpage.BookDetailsFragmentFactory;
import app.listener.LibraryActionListener;
import app.util6.ApiErrorHandler;
import app.network.ApiFactory;
import app.parcel.CancellationReason;
import app.payment.SubscriptionFlow;
import app.payment.option.SubscriptionIssueListener;
import app.persistence.ReaderUtils;
import app.retry.RetryRequests;
import app.text.ResponseCallback;
import app.text2.ItemSpacing;
import app.ui.util.BackActionListener;
import app.util4.AppUtils;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.subscribe.IsEligibleForDeferResponse;
import com.bellador.app.model.common.subs.SubscriptionIssue;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class YouWillMissFragment extends BaseFragment implements SubscriptionIssueListener, BackActionListener, LibraryActionListener {
    /**
     * Used both to queue the eligibility request and to remove retry requests in onDestroyView;
     * the two uses must stay identical or the removal misses the request.
     */
    public final String tag;
    public ThreeListBinding binding;
    /**
     * Starts as none and changes only for issue ids 1 and 2; onSecondaryAction passes it on, and a
     * reason of none makes the next screen skip its cancel event.
     */
    public CancellationReason reason;
    public boolean wasEligibleForOffer;

    public YouWillMissFragment() {
        this.tag = "YouWillMissFragment";
        this.reason = CancellationReason.none;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_you_will_miss;
    }

    @Override
    public void setupViews() {
        this.binding = (ThreeListBinding) this.requireBinding();
        // Header back presses are delivered to this fragment as its BackActionListener.
        this.getBinding().headerView.setOnHeaderBack(this);
        final ThreeListBinding binding = this.getBinding();
        final RecyclerView listView = this.getBinding().currentReadingBooksRv;
        // The adapter gets the list view and this fragment as its library action listener.
        binding.currentReadingBooksRv.setAdapter(new MultiTypeAdapter(listView, this, null));
        this.getBinding().currentReadingBooksRv.addItemDecoration(new ItemSpacing(12, false));
        this.getBinding().firstList.addItemDecoration(new ItemSpacing(12, false));
        // Ids are listed in display order 1, 2, 4, 0, 5, 6; onIssueSelected switches on these
        // exact ids, so changing an id changes where that row leads, and no row uses id 3.
        final ArrayList list = new ArrayList();
        list.add(new SubscriptionIssue(1, "أرغب في إلغاء التجديد التلقائي للإشتراك"));
        list.add(new SubscriptionIssue(2, "أرغب في الاستفادة من الخصومات الحالية"));
        list.add(new SubscriptionIssue(4, "لم أجد الكتب التي أبحث عنها"));
        list.add(new SubscriptionIssue(0, "واجهت مشاكل تقنية في التطبيق ولم يتم حلها"));
        list.add(new SubscriptionIssue(5, "أستخدم تطبيقًا آخر للقراءة"));
        list.add(new SubscriptionIssue(6, "غير ذلك"));
        final ThreeListBinding binding2 = this.getBinding();
        final MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(list, this);
        binding2.secondList.setAdapter(adapter);
        // The result of the current-reading-books request is handled by a DispatchingCallback
        // bound to this fragment.
        ApiFactory.getApi(this.requireBaseActivity()).getCurrentReadingBooks(1L, 15, 1).enqueue(new DispatchingCallback(this, 17));
        final Context appContext = MainApplication.appContext;
        Intrinsics.checkNotNull(appContext);
        // The application context is used for this call, and checkNotNull throws if
        // MainApplication.appContext has not been set.
        final ApiCall<IsEligibleForDeferResponse> eligibilityCall = uy.h_2.of(ApiFactory.getApi(appContext).isDeviceEligibleForDefer());
        final SubscriptionCheckCallback requestCallback = new SubscriptionCheckCallback(this, 1);
        // The request is registered under this.tag, which is what lets onDestroyView remove its
        // retries later.
        ReaderUtils.enqueueLogRequest(eligibilityCall, 10, this.tag, requestCallback);
    }

    /**
     * Throws an uninitialized-property exception when called before setupViews has assigned the
     * binding.
     */
    public final ThreeListBinding getBinding() {
        final ThreeListBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    public int getToolbarTitleRes() {
        return 0;
    }

    @Override

    public String getScreenName() {
        return null;
    }

    public boolean showToolbar() {
        return false;
    }

    @Override
    public void onDestroyView() {
        final ArrayList retryRequests = RetryRequests.retryRequests;
        // Clears retry requests registered under this fragment's tag before the view is destroyed,
        // pairing with the enqueue in setupViews.
        RetryRequests.removeRetryRequests(this.tag, null, 1);
        super.onDestroyView();
    }

    @Override
    public void onIssueSelected(final SubscriptionIssue subscriptionIssue) {
        // Routing by id: 6 opens OtherIssueFragment, 1 and 2 the confirmation screen or a direct
        // cancel, 4 missing books, 5 replacement found, 0 the bug screen; any other id leaves
        // fragment null, so nothing opens.
        final int id = subscriptionIssue.getId();
        Fragment fragment = null;
        if (id != 6) {
            switch (id) {
                case 1:
                    this.reason = CancellationReason.wantsToStopRenewal;
                    final BookDetailsFragmentFactory companion = CancelConfirmationFragment.Companion;
                    final boolean hasPendingChange = SubscriptionFlow.hasPendingChange;
                    final boolean wasEligibleForOffer = this.wasEligibleForOffer;
                    // The confirmation fragment is built first but dropped when there is no offer:
                    // with wasEligibleForOffer false, cancelSubscription runs, fragment becomes
                    // null and no screen is opened from this method.
                    fragment = BookDetailsFragmentFactory.newCancelConfirmationFragment(hasPendingChange, wasEligibleForOffer, CancellationReason.wantsToStopRenewal);
                    if (!this.wasEligibleForOffer) {
                        // This fragment is passed as listener, which ties the later
                        // onPrimaryAction and onSecondaryAction handlers to this screen's reason
                        // field.
                        SubscriptionFlow.cancelSubscription(this.requireBaseActivity(), SubscriptionFlow.retryCount, this);
                        fragment = null;
                        break;
                    }
                    break;
                case 2:
                    // Same flow as case 1, differing only in the reason recorded and passed to the
                    // confirmation screen.
                    this.reason = CancellationReason.wantsToGetUseOfOffers;
                    final BookDetailsFragmentFactory companion2 = CancelConfirmationFragment.Companion;
                    final boolean hasPendingChange2 = SubscriptionFlow.hasPendingChange;
                    final boolean wasEligibleForOffer2 = this.wasEligibleForOffer;
                    fragment = BookDetailsFragmentFactory.newCancelConfirmationFragment(hasPendingChange2, wasEligibleForOffer2, CancellationReason.wantsToGetUseOfOffers);
                    if (!this.wasEligibleForOffer) {
                        SubscriptionFlow.cancelSubscription(this.requireBaseActivity(), SubscriptionFlow.retryCount, this);
                        fragment = null;
                        break;
                    }
                    break;
                case 4:
                    final boolean hasPendingChange3 = SubscriptionFlow.hasPendingChange;
                    final boolean wasEligibleForOffer3 = this.wasEligibleForOffer;
                    final MissingBooksFragment missingBooksFragment = new MissingBooksFragment();
                    final Pair[] array = { new Pair("wasEligibleForOfferArg", hasPendingChange3), new Pair("isEligibleForPauseArg", wasEligibleForOffer3) };
                    final Bundle arguments = BundleKt.bundleOf(array);
                    missingBooksFragment.setArguments(arguments);
                    fragment = missingBooksFragment;
                    break;
                case 5:
                    final ResponseCallback companion4 = ReplacementFoundFragment.Companion;
                    final boolean hasPendingChange4 = SubscriptionFlow.hasPendingChange;
                    final boolean wasEligibleForOffer4 = this.wasEligibleForOffer;
                    final ReplacementFoundFragment replacementFoundFragment = new ReplacementFoundFragment();
                    // These switches only read companion fields; they have no other effect.
                    switch (companion4.kind) {
                        case 7:
                            break;
                        default: {
                            final ResponseCallback pausePeriodCompanion = PausePeriodFragment.FACTORY;
                            break;
                        }
                    }
                    final Pair[] array2 = { new Pair("wasEligibleForOfferArg", hasPendingChange4), new Pair("isEligibleForPauseArg", wasEligibleForOffer4) };
                    final Bundle arguments2 = BundleKt.bundleOf(array2);
                    replacementFoundFragment.setArguments(arguments2);
                    fragment = replacementFoundFragment;
                    break;
                // Each of cases 4, 5 and 0 builds its target fragment directly with two boolean
                // arguments and never touches the reason field.
                case 0: {
                    final com.google.gson.internal.e_2 companion5 = HaveBugFragment.Companion;
                    final boolean hasPendingChange5 = SubscriptionFlow.hasPendingChange;
                    final boolean wasEligibleForOffer5 = this.wasEligibleForOffer;
                    final HaveBugFragment haveBugFragment = new HaveBugFragment();
                    switch (companion5.b) {
                        case 7:
                            break;
                        default: {
                            final com.google.gson.internal.e_2 receiveIssueCompanion = ReceiveIssueFragment.Companion;
                            break;
                        }
                    }
                    final Pair[] array3 = { new Pair("wasEligibleForOfferArg", hasPendingChange5), new Pair("isEligibleForPauseArg", wasEligibleForOffer5) };
                    final Bundle arguments3 = BundleKt.bundleOf(array3);
                    haveBugFragment.setArguments(arguments3);
                    fragment = haveBugFragment;
                    break;
                }
            }
        }
        else {
            final BookDetailsFragmentFactory companion6 = OtherIssueFragment.FACTORY;
            final boolean hasPendingChange6 = SubscriptionFlow.hasPendingChange;
            final boolean wasEligibleForOffer6 = this.wasEligibleForOffer;
            final OtherIssueFragment otherIssueFragment = new OtherIssueFragment();
            switch (companion6.kind) {
                case 6: {
                    final BookDetailsFragmentFactory remainingDaysCompanion = RemainingDaysCancelFragment.factory;
                    break;
                }
                case 7: {
                    final BookDetailsFragmentFactory confirmationCompanion = CancelConfirmationFragment.Companion;
                    break;
                }
                default:
                    break;
            }
            final Pair[] array4 = { new Pair("wasEligibleForOfferArg", hasPendingChange6), new Pair("isEligableForPause", wasEligibleForOffer6) };
            final Bundle arguments4 = BundleKt.bundleOf(array4);
            otherIssueFragment.setArguments(arguments4);
            fragment = otherIssueFragment;
        }
        // A null fragment here means either an unknown id or a direct cancel already started.
        if (fragment != null) {
            // When the activity cannot be used as a FragmentActivity, transaction stays null and
            // nothing is shown.
            final FragmentActivity asFragmentActivity = AppUtils.asFragmentActivity(this.requireActivity());
            androidx.fragment.app.a_2 transaction;
            if (asFragmentActivity == null) {
                transaction = null;
            }
            else {
                final FragmentManager supportFragmentManager = asFragmentActivity.getSupportFragmentManager();
                transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                // The anim_in and anim_out resources are applied only when
                // AppUtils.isEInkSupported returns false.
                if (!AppUtils.isEInkSupported(asFragmentActivity)) {
                    transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                }
                transaction.d(null);
            }
            if (transaction != null) {
                transaction.e(16908290, fragment, (String)null, 1);
                transaction.j(true);
            }
        }
    }

    @Override
    public void onPrimaryAction() {
        final Context requireContext = this.requireContext();
        // Only shows the cancel-failed string resource; the screen stays where it is.
        ApiErrorHandler.showMessage(requireContext, R.string.error_message_cancel_failed);
    }

    @Override
    public void onSecondaryAction() {
        // This fragment is removed first, then a new transaction is built the same way as in
        // onIssueSelected.
        ReaderUtils.removeFragment(this);
        final FragmentActivity asFragmentActivity = AppUtils.asFragmentActivity(this.requireActivity());
        androidx.fragment.app.a_2 transaction;
        if (asFragmentActivity == null) {
            transaction = null;
        }
        else {
            final FragmentManager supportFragmentManager = asFragmentActivity.getSupportFragmentManager();
            transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
            if (!AppUtils.isEInkSupported(asFragmentActivity)) {
                transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
            }
            transaction.d(null);
        }
        if (transaction != null) {
            final BookDetailsFragmentFactory companion = RemainingDaysCancelFragment.factory;
            // The new screen gets the current reason and an empty cancel text; if reason is still
            // none, that screen logs no cancel event.
            transaction.e(android.R.id.content, BookDetailsFragmentFactory.newRemainingDaysCancelFragment(SubscriptionFlow.hasPendingChange, this.wasEligibleForOffer, this.reason, ""), (String)null, 1);
            transaction.j(true);
        }
    }
}
