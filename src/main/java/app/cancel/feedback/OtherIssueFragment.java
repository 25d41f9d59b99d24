/*
 * Cancellation-feedback screen where the user types a free-text reason. showReportDialog opens an
 * Instabug bug report prefilled with that text and with one of two status lines, picked by whether
 * the subscription was cancelled. setupViews binds the layout and must run before
 * showReportDialog, which reads the input field through getBi.
 */
package app.cancel.feedback;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.instabug.bug.BugReporting;
import com.instabug.library.Instabug;

import app.tasks.BugReportDismissListener;
import app.ui.rate.CardValidCallback;
import app.genericpage.BookDetailsFragmentFactory;
import app.databinding2.EditTextHeaderBinding;
import app.basefragment.BaseFragment;
import app.ui.util.BackActionListener;
import app.startup2.ActivityLifecycleListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OtherIssueFragment extends BaseFragment implements BackActionListener {

  public static final BookDetailsFragmentFactory FACTORY = new BookDetailsFragmentFactory(8, 0);

  /**
   * Set in setupViews; getBi throws until then.
   */
  public EditTextHeaderBinding bi;

  public boolean isEligibleForPause;
  public boolean wasEligibleForOffer;

  public boolean reportSubmitted;
  public boolean reportDismissed;

  public OtherIssueFragment() {

  }

  public boolean showToolbar() {
    return false;
  }

  public int getToolbarTitleRes() {
    return 0;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_other_issue;
  }

  @Override
  public String getScreenName() {
    return null;
  }

  @Override
  public void setupViews() {
    bi = (EditTextHeaderBinding) requireBinding();
    getBi().setBackActionListener(this);
    getBi().header.setOnHeaderBack(this);
    com.bumptech.glide.g_2.o0(getBi().confrimAndCancel);
    com.bumptech.glide.g_2.o0(getBi().confrimAndNotCancel);
  }

  /**
   * Before setupViews this throws UninitializedPropertyAccessException naming bi.
   */
  public EditTextHeaderBinding getBi() {
    var localBinding = bi;
    if (localBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bi");
      throw null;
    } else {
      return localBinding;
    }
  }

  // Opens an Instabug report prefilled with the reason the user typed.
  public void showReportDialog(boolean cancelSubscription) {
    Context context;
    com.bumptech.glide.g_2.Z(getBi().getRoot());
    // The typed text is inserted as is. trimIndent removes the blank outer lines and the smallest
    // indent, 10 spaces from the header line. That leaves the typed text with 3 spaces and the
    // status line with 4, or 6 when kept, unless the typed text spans several lines.
    var message = StringsKt.trimIndent("\n          السبب  لإلغاء الاشتراك هو: (غير ذلك) \n             " + getBi().input.getText() + "\n            \n              " + (cancelSubscription ? "تم إلغاء الاشتراك وسنحاول توفير الكتب أسرع وقت!" : "  تم إبقاء الاشتراك وسنحاول توفير الكتب أسرع وقت!") + "\n        ");
    context = MainApplication.appContext;
    // Throws NullPointerException if appContext is unset; the cast also requires an Application.
    Intrinsics.checkNotNull(context);
    ((Application) context).registerActivityLifecycleCallbacks(new ActivityLifecycleListener(1, message, true));
    BugReporting.show(0, 16);
    Instabug.onReportSubmitHandler(new CardValidCallback(this, 16));
    // cancelSubscription travels with the dismiss listener, paired with the submit handler
    // installed just before.
    BugReporting.setOnDismissCallback(new BugReportDismissListener(6, this, cancelSubscription));
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both flags read as false when their keys are absent from the arguments.
    this.wasEligibleForOffer = requireArguments().getBoolean("wasEligibleForOfferArg");
    this.isEligibleForPause = requireArguments().getBoolean("isEligableForPause");
  }
}
