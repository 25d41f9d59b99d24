package app.tasks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bellador.app.R;
import com.instabug.library.OnSdkDismissCallback;

import app.cancel.feedback.MissingBooksFragment;
import app.cancel.feedback.OtherIssueFragment;
import app.cancel.feedback.ReplacementFoundFragment;
import app.genericpage.BookDetailsFragmentFactory;
import app.listener.LibraryActionListener;
import app.parcel.CancellationReason;
import app.payment.SubscriptionFlow;
import app.persistence.ReaderUtils;
import app.util4.AppUtils;
import app.util6.ApiErrorHandler;

/**
 * Instabug's dismiss callback for the cancellation screens that file the user's reason as a
 * report, by kind: 4 ReplacementFoundFragment, 5 MissingBooksFragment, 6 OtherIssueFragment. Once
 * the report was created (the submit handler sets the screen's wasEligibleForOffer, for kinds 5 and 6
 * its reportSubmitted: their wasEligibleForOffer is the argument), the first
 * dismissal closes the screen; when the user chose to cancel, the subscription is cancelled at the
 * server, as the other reasons' cancel does, and the cancellation goes on to the remaining-days step
 * under the screen's reason, as HaveBugFragment's report goes on to its issue screen.
 */
public final class BugReportDismissListener implements OnSdkDismissCallback, LibraryActionListener {
    public final int kind;
    public final Fragment fragment;
    public final boolean cancelSubscription;
    public boolean handled;
    private FragmentActivity activity;
    private Fragment remainingDays;

    public BugReportDismissListener(int kind, Fragment fragment, boolean cancelSubscription) {
        this.kind = kind;
        this.fragment = fragment;
        this.cancelSubscription = cancelSubscription;
    }

    @Override
    public final void call(OnSdkDismissCallback.DismissType dismissType, OnSdkDismissCallback.ReportType reportType) {
        if (!fragment.isAdded()) {
            return; // its screen is gone: a later report, sent from another screen, goes on to nothing here
        }
        switch (kind) {
            case 4: {
                ReplacementFoundFragment screen = (ReplacementFoundFragment) fragment;
                if (!screen.wasEligibleForOffer || handled) {
                    return;
                }
                handled = true;
                goOn(screen.wasEligibleForOffer2, screen.isEligibleForPause2, CancellationReason.foundReplacment);
                return;
            }
            case 5: {
                MissingBooksFragment screen = (MissingBooksFragment) fragment;
                if (!screen.reportSubmitted || screen.reportDismissed) {
                    return;
                }
                screen.reportDismissed = true;
                goOn(screen.wasEligibleForOffer, screen.isEligibleForPause, CancellationReason.missingBooks);
                return;
            }
            default: {
                OtherIssueFragment screen = (OtherIssueFragment) fragment;
                if (!screen.reportSubmitted || screen.reportDismissed) {
                    return;
                }
                screen.reportDismissed = true;
                goOn(screen.wasEligibleForOffer, screen.isEligibleForPause, CancellationReason.otherIssue);
            }
        }
    }

    private void goOn(boolean wasEligibleForOffer, boolean isEligibleForPause, CancellationReason reason) {
        ReaderUtils.removeFragment(fragment);
        if (!cancelSubscription) {
            return;
        }
        FragmentActivity activity = AppUtils.asFragmentActivity(fragment.requireActivity());
        if (activity == null) {
            return;
        }
        this.activity = activity;
        this.remainingDays = BookDetailsFragmentFactory.newInstance(wasEligibleForOffer, isEligibleForPause, reason, "");
        SubscriptionFlow.cancelSubscription(activity, SubscriptionFlow.retryCount, this);
    }

    /** The server refused the cancellation or could not be reached. */
    @Override
    public void onPrimaryAction() {
        ApiErrorHandler.showMessage(activity, R.string.error_message_cancel_failed);
    }

    /** The server cancelled the subscription: the days left are shown. */
    @Override
    public void onSecondaryAction() {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (!AppUtils.isEInkSupported(activity)) {
            transaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
        }
        transaction.addToBackStack(null);
        transaction.add(android.R.id.content, remainingDays);
        transaction.commitAllowingStateLoss();
    }
}
