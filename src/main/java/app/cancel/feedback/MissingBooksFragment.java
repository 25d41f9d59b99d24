/*
 * Cancellation-feedback screen that lists books through a MultiTypeAdapter and, from
 * showReportDialog, opens an Instabug bug report whose prefilled text joins those book names with
 * one of two status lines. onCreate reads the offer and pause flags from the arguments. setupViews
 * binds the layout and must run before showReportDialog, which reads the binding through getBi.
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
import app.databinding2.FragmentMissingBooksBinding;
import app.text2.ItemSpacing;
import app.content.adapter.MultiTypeAdapter;
import app.basefragment.BaseFragment;
import app.ui.util.BackActionListener;
import app.startup2.ActivityLifecycleListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MissingBooksFragment extends BaseFragment implements BackActionListener {
  public MissingBooksFragment() {
  }

  public static final int DEFAULT_FLAG = 0;

  /**
   * showReportDialog takes the report text from joinBookNames, so the report names only what this
   * adapter holds at that moment.
   */
  public final MultiTypeAdapter adapter = new MultiTypeAdapter();
  /**
   * Assigned in setupViews; getBi throws while it is still null.
   */
  public FragmentMissingBooksBinding bi;
  public boolean isEligibleForPause;
  public boolean wasEligibleForOffer;

  public boolean reportSubmitted;
  public boolean reportDismissed;


  public boolean showToolbar() {
    return false;
  }

  public int getToolbarTitleRes() {
    return 0;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_missing_books;
  }

  @Override
  public String getScreenName() {
    return null;
  }

  @Override
  public void setupViews() {
    bi = (FragmentMissingBooksBinding) requireBinding();
    getBi().setBackActionListener(this);
    getBi().headerView.setOnHeaderBack(this);
    getBi().listView.setAdapter(adapter);
    getBi().listView.addItemDecoration(new ItemSpacing(8, true));
    com.bumptech.glide.g_2.o0(getBi().confrimAndCancel);
    com.bumptech.glide.g_2.o0(getBi().confrimAndNotCancel);
    com.bumptech.glide.g_2.o0(getBi().confrimAndCancel);
    com.bumptech.glide.g_2.o0(getBi().confrimAndNotCancel);
  }

  /**
   * Before setupViews this throws Kotlin's UninitializedPropertyAccessException naming bi, so the
   * throw null after it is never reached.
   */
  public FragmentMissingBooksBinding getBi() {
    var localBinding = bi;
    if (localBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bi");
      throw null;
    } else {
      return localBinding;
    }
  }

  // Opens an Instabug report prefilled with the requested books.
  public void showReportDialog(boolean cancelSubscription) {
    Context context;
    com.bumptech.glide.g_2.Z(getBi().getRoot());
    // trimIndent drops the blank first and last lines and removes the smallest common indent. With
    // 12 spaces before the header and names lines, both become flush left, while the status line
    // keeps 2 spaces (4 when the subscription was kept), as long as the names add no line with
    // less indent.
    var message = StringsKt.trimIndent("\n            أرجو توفير الكتب التالية: \n            " + this.adapter.joinBookNames() + "\n              \n              \n              " + (cancelSubscription ? "تم إلغاء الاشتراك وسنحاول توفير الكتب أسرع وقت!" : "  تم إبقاء الاشتراك وسنحاول توفير الكتب أسرع وقت!") + "\n        ");
    context = MainApplication.appContext;
    // Throws NullPointerException if appContext is unset; the cast that follows also requires it
    // to be an Application.
    Intrinsics.checkNotNull(context);
    ((Application) context).registerActivityLifecycleCallbacks(new ActivityLifecycleListener(1, message, true));
    // The listener carrying the message is registered before the report UI is requested.
    BugReporting.show(0, 16);
    Instabug.onReportSubmitHandler(new CardValidCallback(this, 15));
    // cancelSubscription also goes to the dismiss listener, so the choice made when the report
    // opened is passed on when it is dismissed.
    BugReporting.setOnDismissCallback(new BugReportDismissListener(5, this, cancelSubscription));
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requireArguments throws IllegalStateException when no arguments were set; a key that is
    // absent reads as false.
    this.wasEligibleForOffer = requireArguments().getBoolean("wasEligibleForOfferArg");
    this.isEligibleForPause = requireArguments().getBoolean("isEligibleForPauseArg");
  }
}
