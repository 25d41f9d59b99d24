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
import app.parcel.CancellationReason;
import app.persistence.ReaderUtils;
import app.util4.AppUtils;

/**
 * Instabug's dismiss callback for the cancellation screens that file the user's reason as a
 * report, by kind: 4 ReplacementFoundFragment, 5 MissingBooksFragment, 6 OtherIssueFragment. Once
 * the report was created (the submit handler sets the screen's wasEligibleForOffer), the first
 * dismissal closes the screen; when the user chose to cancel, the cancellation goes on to the
 * remaining-days step under the screen's reason, as HaveBugFragment's report goes on to its issue
 * screen.
 */
public final class BugReportDismissListener implements OnSdkDismissCallback {
    public final int kind;
    public final Fragment fragment;
    public final boolean cancelSubscription;
    public boolean handled;

    public BugReportDismissListener(int kind, Fragment fragment, boolean cancelSubscription) {
        this.kind = kind;
        this.fragment = fragment;
        this.cancelSubscription = cancelSubscription;
    }

    @Override
    public final void call(OnSdkDismissCallback.DismissType dismissType, OnSdkDismissCallback.ReportType reportType) {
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
                if (!screen.wasEligibleForOffer || screen.reportDismissed) {
                    return;
                }
                screen.reportDismissed = true;
                goOn(screen.wasEligibleForOffer, screen.isEligibleForPause, CancellationReason.missingBooks);
                return;
            }
            default: {
                OtherIssueFragment screen = (OtherIssueFragment) fragment;
                if (!screen.wasEligibleForOffer || screen.reportDismissed) {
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
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (!AppUtils.isEInkSupported(activity)) {
            transaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
        }
        transaction.addToBackStack(null);
        transaction.add(android.R.id.content, BookDetailsFragmentFactory.newInstance(wasEligibleForOffer, isEligibleForPause, reason, ""));
        transaction.commitAllowingStateLoss();
    }
}
