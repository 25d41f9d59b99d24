/*
 * Cancellation screen created through newInstance, which packs the reason, its text and the offer
 * and pause flags into the arguments bundle. onCreate unpacks them into fields, and setupViews
 * binds the two-text layout with this fragment as its action listener. onSecondaryAction removes
 * this screen and forwards all four values unchanged to the next cancellation screen in a
 * back-stacked transaction. The primary action only shows a cancel-failed error toast.
 */
package app.cancel.feedback;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bellador.app.R;

import app.databinding2.TwoTextBinding;
import app.genericpage.BookDetailsFragmentFactory;
import app.listener.LibraryActionListener;
import app.parcel.CancellationReason;
import app.subscribe.RemainingDaysCancelFragment;
import app.basefragment.BaseFragment;
import app.persistence.ReaderUtils;
import app.callbacks3.FragmentTransactions;
import app.util4.AppUtils;
import app.util6.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiveIssueFragment extends BaseFragment implements LibraryActionListener {

  /** The issue screen for reason cancelReasonType, with the issue described by cancelReasonText. */
  public static ReceiveIssueFragment newInstance(boolean wasEligibleForOffer, boolean isEligibleForPause, CancellationReason cancelReasonType, String cancelReasonText) {
    // These bundle keys must match the ones onCreate reads, including isEligableForPauseArg as
    // spelled, or the values fall back to their defaults.
    ReceiveIssueFragment fragment = new ReceiveIssueFragment();
    Bundle args = new Bundle();
    args.putParcelable("cancelReasonTypeArg", cancelReasonType);
    args.putString("cancelReasonText", cancelReasonText);
    args.putBoolean("wasEligibleForOfferArg", wasEligibleForOffer);
    args.putBoolean("isEligableForPauseArg", isEligibleForPause);
    // Arguments set here survive the fragment being recreated, which is why the values travel in
    // the bundle rather than only in fields.
    fragment.setArguments(args);
    return fragment;
  }

  public static final com.google.gson.internal.e_2 FACTORY = new com.google.gson.internal.e_2(8, 0);
  /**
   * Companion refers to the same instance as FACTORY, not a second object.
   */
  public static final com.google.gson.internal.e_2 Companion = FACTORY;

  public TwoTextBinding bi;

  public boolean isEligibleForPause;
  public boolean wasEligibleForOffer;

  public CancellationReason cancelReasonType;
  /**
   * Never null after onCreate, which substitutes an empty string.
   */
  public String cancelReasonText;

  public ReceiveIssueFragment() {

  }

  public boolean showToolbar() {
    return false;
  }

  public int getToolbarTitleRes() {
    return 0;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_receive_issue_success;
  }

  @Override
  public String getScreenName() {
    return null;
  }

  @Override
  public void setupViews() {
    bi = (TwoTextBinding) requireBinding();
    // This fragment receives the layout's actions, so the layout can reach onPrimaryAction and
    // onSecondaryAction.
    bi.setActionListener(this);
    // Each read of bi goes through a local with the same uninitialized check that getBi performs
    // in the sibling screens, although requireBinding has just assigned it.
    var firstBinding = bi;
    if (firstBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bi");
      throw null;
    }
    com.bumptech.glide.g_2.o0(firstBinding.confrimAndCancel);
    var secondBinding = bi;
    if (secondBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bi");
      throw null;
    }
    com.bumptech.glide.g_2.o0(secondBinding.confrimAndNotCancel);
  }

  @Override
  public void onPrimaryAction() {
    var context = requireContext();
    // Shows only an error toast; no cancellation request is made here.
    ApiErrorHandler.showErrorToast(context, R.string.error_message_cancel_failed);
  }

  @Override
  public void onSecondaryAction() {
    FragmentTransaction transaction;
    FragmentActivity asFragmentActivity;
    // Removed before the next screen is built, so if the activity is not a FragmentActivity
    // nothing replaces it.
    ReaderUtils.removeFragment(this);
    asFragmentActivity = AppUtils.asFragmentActivity(requireActivity());
    if (asFragmentActivity == null) {
      transaction = null;
    } else {
      FragmentManager supportFragmentManager = asFragmentActivity.getSupportFragmentManager();
      transaction = supportFragmentManager.beginTransaction();
      // When isEInkSupported reports true the transaction has no animations; entering and popping
      // otherwise share one in and out pair.
      if (!AppUtils.isEInkSupported(asFragmentActivity)) {
        transaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
      }
      // Pressing back pops this unnamed transaction, removing the added screen.
      transaction.addToBackStack(null);
    }
    if (transaction != null) {
      BookDetailsFragmentFactory factory = RemainingDaysCancelFragment.factory;
      boolean wasEligibleForOffer = this.wasEligibleForOffer;
      boolean isEligibleForPause = this.isEligibleForPause;
      var cancelReasonType = this.cancelReasonType;
      // These checks, like the one on cancelReasonText, throw only if this runs before onCreate
      // has filled the fields.
      if (cancelReasonType == null) {
        Intrinsics.throwUninitializedPropertyAccessException("cancelReasonType");
        throw null;
      }
      var cancelReasonText = this.cancelReasonText;
      if (cancelReasonText == null) {
        Intrinsics.throwUninitializedPropertyAccessException("cancelReasonText");
        throw null;
      }
      // The real pause flag and reason text are passed on, so the next screen receives exactly the
      // values this one was created with, over the activity's root content view.
      transaction.add(android.R.id.content, BookDetailsFragmentFactory.newInstance(wasEligibleForOffer, isEligibleForPause, cancelReasonType, cancelReasonText));
      // Allowed even after state is saved, but the change can then be lost if the activity is
      // restored.
      transaction.commitAllowingStateLoss();
    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    var parcelable = requireArguments().getParcelable("cancelReasonTypeArg");
    // A missing reason argument throws NullPointerException here.
    Intrinsics.checkNotNull(parcelable);
    this.cancelReasonType = (CancellationReason) parcelable;
    // Bundle.getString with a default returns "" when the key is absent or maps to null; the check
    // after it keeps the field non-null in either case.
    var stringOrNull = requireArguments().getString("cancelReasonText", "");
    if (stringOrNull == null) {
      stringOrNull = "";
    }
    this.cancelReasonText = stringOrNull;
    this.wasEligibleForOffer = requireArguments().getBoolean("wasEligibleForOfferArg", false);
    // Uses the same isEligableForPauseArg key that newInstance writes; reads as false if absent.
    this.isEligibleForPause = requireArguments().getBoolean("isEligableForPauseArg");
  }
}
