/*
 * Asks the user which alternative they found and files that answer as an Instabug bug report.
 * showBugReport builds a multi-line Arabic text holding the typed alternative and a closing
 * sentence. That sentence says the subscription was cancelled or kept, depending on the cancelled
 * argument. The text goes to an activity lifecycle listener registered on the application, then
 * the bug-report UI is shown with submit and dismiss handlers attached. setupViews must run before
 * showBugReport, because getBinding throws until the binding is stored.
 */
package app.cancel.feedback;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bumptech.glide.g_2;
import com.instabug.bug.BugReporting;
import com.instabug.library.Instabug;

import app.tasks.BugReportDismissListener;
import app.startup2.ActivityLifecycleListener;
import app.ui.rate.CardValidCallback;
import app.text.ResponseCallback;

import app.databinding2.HeaderEditBinding;
import app.databinding2.ExplainIssueBinding;

import app.basefragment.BaseFragment;
import app.ui.util.BackActionListener;

import kotlin.jvm.internal.Intrinsics;
import tw.m_2;

public final class ReplacementFoundFragment extends BaseFragment implements BackActionListener {
   public static final ResponseCallback Companion = new ResponseCallback(7, 0);
   public HeaderEditBinding binding7;
   public boolean isEligibleForPause;
   public boolean wasEligibleForOffer;
   /**
    * onCreate writes the argument values into this field and wasEligibleForOffer2, not into the
    * two unsuffixed fields above.
    */
   public boolean isEligibleForPause2;
   public boolean wasEligibleForOffer2;

   public final int getToolbarTitleRes() {
      return 0;
   }

   public final boolean showToolbar() {
      return false;
   }

   @Override
   public final int getLayoutId() {
      return R.layout.fragment_found_replacment;
   }

   @Override
   public final String getScreenName() {
      return null;
   }

   @Override
   public final void setupViews() {
      // Stored first so the getBinding() calls below succeed.
      this.binding7 = (HeaderEditBinding)this.requireBinding();
      // Casting to ExplainIssueBinding exposes mListener and mDirtyFlags; a different binding
      // class would throw ClassCastException.
      ExplainIssueBinding bindingImpl = (ExplainIssueBinding)this.getBinding();
      bindingImpl.mListener = this;
      // flag the listener as changed so the next rebind picks it up
      synchronized (bindingImpl) {
         bindingImpl.mDirtyFlags |= 1L;
      }

      bindingImpl.notifyChange();
      bindingImpl.requestRebind();
      this.getBinding().header.setOnHeaderBack(this);
      TextView confirmText = this.getBinding().confrimAndCancel;
      Intrinsics.checkNotNullExpressionValue(confirmText, "bi.confrimAndCancel");
      g_2.o0(confirmText);
      confirmText = this.getBinding().confrimAndNotCancel;
      Intrinsics.checkNotNullExpressionValue(confirmText, "bi.confrimAndNotCancel");
      g_2.o0(confirmText);
   }

   public final HeaderEditBinding getBinding() {
      HeaderEditBinding binding = this.binding7;
      if (binding != null) {
         return binding;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("bi");
         throw null;
      }
   }

   /**
    * cancelled does two jobs here: it picks the closing sentence of the report text and it is
    * handed to the dismiss listener.
    */
   public final void showBugReport(boolean cancelled) {
      View root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "bi.root");
      g_2.Z(root);
      // The field's current Editable is appended as is; if getText() returned null, StringBuilder
      // would append the word "null".
      Editable alternative = this.getBinding().inputField.getText();
      String outcome;
      if (cancelled) {
         outcome = "تم إلغاء الاشتراك وسنحاول توفير الكتب أسرع وقت!";
      } else {
         outcome = "  تم إبقاء الاشتراك وسنحاول توفير الكتب أسرع وقت!";
      }

      // Report layout: a fixed opening saying an alternative to the platform was found, then the
      // typed alternative, then the outcome sentence, with newlines and indentation between parts.
      // The assembled string is passed through m_2.D before use.
      StringBuilder builder = new StringBuilder("\n        وجدت بديلاً لمنصة ExampleReads. \nالبديل هو:          \n             ");
      builder.append(alternative);
      builder.append("\n            \n              ");
      builder.append(outcome);
      builder.append("\n        ");
      String reportText = m_2.D(builder.toString());
      // MainApplication.appContext must already be set; checkNotNull throws otherwise, and the
      // value is cast to Application to register the listener.
      Context context = MainApplication.appContext;
      Intrinsics.checkNotNull(context);
      ((Application)context).registerActivityLifecycleCallbacks(new ActivityLifecycleListener(1, reportText, true));
      // The lifecycle listener carrying reportText is registered before the bug-report UI is
      // shown.
      BugReporting.show(0, 16);
      Instabug.onReportSubmitHandler(new CardValidCallback(this, 14));
      // Receives this fragment and the cancelled flag, so handling after dismissal depends on
      // whether the user cancelled.
      BugReporting.setOnDismissCallback(new BugReportDismissListener(4, this, cancelled));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.wasEligibleForOffer2 = this.requireArguments().getBoolean("wasEligibleForOfferArg");
      this.isEligibleForPause2 = this.requireArguments().getBoolean("isEligibleForPauseArg");
   }
}
