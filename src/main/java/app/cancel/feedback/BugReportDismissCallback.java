/*
 * Routes two Instabug callbacks back into a HaveBugFragment, whose fields are the only state they
 * share. onReportCreated sets the fragment's wasEligibleForOffer to true. call runs when the SDK
 * UI is dismissed and only acts if that flag is set and no earlier dismiss has acted. When it
 * acts, it removes the fragment and pushes a ReceiveIssueFragment built from the eligibility
 * arguments, CancellationReason.techincalIssue and the text in the input field. Nothing happens
 * unless onReportCreated has run before call.
 */
package app.cancel.feedback;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.bellador.app.R;
import com.bumptech.glide.f_2;
import com.instabug.library.OnSdkDismissCallback;
import com.instabug.library.model.Report;

import app.parcel.CancellationReason;
import app.persistence.ReaderUtils;
import app.util4.AppUtils;


import app.callbacks3.FragmentTransactions;
import kotlin.jvm.internal.Intrinsics;

public final class BugReportDismissCallback implements Report.OnReportCreatedListener, OnSdkDismissCallback {
   public final HaveBugFragment fragment;

   public BugReportDismissCallback(HaveBugFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void call(OnSdkDismissCallback.DismissType dismissType, OnSdkDismissCallback.ReportType reportType) {
      com.google.gson.internal.e_2 companion = HaveBugFragment.Companion;
      HaveBugFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // reportSubmitted is set before any navigation, so later dismiss calls return here and the
      // follow-up screen is pushed at most once per fragment instance.
      if (fragment.wasEligibleForOffer && !fragment.reportSubmitted) {
         fragment.reportSubmitted = true;
         // The fragment is removed before the activity check, so if the activity is not a
         // FragmentActivity this screen disappears and nothing replaces it.
         ReaderUtils.removeFragment(fragment);
         FragmentActivity activity = AppUtils.asFragmentActivity(fragment.requireActivity());
         a_2 transaction;
         if (activity == null) {
            transaction = null;
         } else {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            transaction = FragmentTransactions.newTransaction(fragmentManager, fragmentManager);
            // The anim resources are passed only when AppUtils.isEInkSupported reports false for
            // this activity.
            if (!AppUtils.isEInkSupported(activity)) {
               transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
            }

            transaction.d((String)null);
         }

         if (transaction != null) {
            com.google.gson.internal.e_2 issueCompanion = ReceiveIssueFragment.Companion;
            // The arguments-derived wasEligibleForOffer2 is forwarded here, not the report flag
            // checked above.
            boolean wasEligible = fragment.wasEligibleForOffer2;
            boolean isEligible = fragment.isEligibleForPause;
            // The current contents of the input field become the issue text handed to the next
            // screen.
            String issueText = f_2.Z0(fragment.getBinding().input.getText());
            transaction.e(android.R.id.content, ReceiveIssueFragment.newInstance(wasEligible, isEligible, CancellationReason.techincalIssue, issueText), (String)null, 1);
            transaction.j(true);
         }
      }
   }

   @Override
   public final void onReportCreated(Report report) {
      com.google.gson.internal.e_2 companion = HaveBugFragment.Companion;
      HaveBugFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.wasEligibleForOffer = true;
   }
}
