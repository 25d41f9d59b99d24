/*
 * Cancellation screen with a header list driven by a MultiViewTypeAdapter that gets this fragment
 * as its callback target. The confirm button's label depends on comparing
 * SubscriptionFlow.retryCount with the GOOGLE value. onCreate must run first, because it loads the
 * cancellation reason and offer flag that onSecondaryAction forwards. The primary action only
 * shows a cancel-failed toast. The secondary action removes this screen and adds the next
 * cancellation fragment in a back-stacked transaction.
 */
package app.cancel.feedback;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bellador.app.R;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;

import app.databinding2.BaseHeaderListBinding;
import app.genericpage.BookDetailsFragmentFactory;
import app.actions.ActionCallback;
import app.listener.LibraryActionListener;
import app.parcel.CancellationReason;
import app.payment.SubscriptionFlow;
import app.adapter2.MultiViewTypeAdapter;
import app.basefragment.BaseFragment;
import app.persistence.ReaderUtils;
import app.text.ResponseCallback;
import app.subscribe.RemainingDaysCancelFragment;
import app.ui.util.BackActionListener;
import app.callbacks3.FragmentTransactions;
import app.util4.AppUtils;
import app.actions.ActionListener;
import app.util6.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;
import callbacks.PeriodSelectedListener;

public final class PausePeriodFragment extends BaseFragment implements BackActionListener, LibraryActionListener, ActionListener, ActionCallback, PeriodSelectedListener {

  public PausePeriodFragment() {

  }

  @Override
  public void onPrimaryAction() {
    var context = requireContext();
    // Only a toast; nothing is sent and no navigation happens here.
    ApiErrorHandler.showErrorToast(context, R.string.error_message_cancel_failed);
  }

  @Override
  public void onSecondaryAction() {
    FragmentTransaction transaction;
    FragmentActivity asFragmentActivity;
    // This fragment is removed first, so if the activity is not a FragmentActivity the user is
    // left with neither screen.
    ReaderUtils.removeFragment(this);
    asFragmentActivity = AppUtils.asFragmentActivity(requireActivity());
    if (asFragmentActivity == null) {
      transaction = null;
    } else {
      FragmentManager supportFragmentManager = asFragmentActivity.getSupportFragmentManager();
      transaction = supportFragmentManager.beginTransaction();
      // When isEInkSupported reports true the transaction runs without animations. Otherwise the
      // same in and out pair is used both for entering and for popping back.
      if (!AppUtils.isEInkSupported(asFragmentActivity)) {
        transaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
      }
      // With a null name, pressing back pops this transaction and removes the added fragment.
      transaction.addToBackStack(null);
    }
    if (transaction != null) {
      // The next screen is added over android.R.id.content, the activity's root content view.
      BookDetailsFragmentFactory factory = RemainingDaysCancelFragment.factory;
      // The arguments carry this fragment's offer flag and reason, with true and empty text.
      transaction.add(android.R.id.content, BookDetailsFragmentFactory.newInstance(wasEligibleForOffer, true, cancelReasonType, ""));
      // commitAllowingStateLoss lets this run after the activity has saved its state, at the cost
      // that the change can be lost if the activity is later restored.
      transaction.commitAllowingStateLoss();
    }
  }

  public static final ResponseCallback FACTORY = new ResponseCallback(8, 0);
  public int pauseOption = 1;

  /**
   * Loaded from the arguments in onCreate and forwarded unchanged by onSecondaryAction.
   */
  public CancellationReason cancelReasonType;
  public BaseHeaderListBinding bi;

  public boolean wasEligibleForOffer;

  public final MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(this);

  @Override
  public int getLayoutId() {
    return R.layout.fragment_pause_period;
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
  public void setupViews() {
    bi = (BaseHeaderListBinding) requireBinding();
    getBi().setViewModel(this);
    getBi().header.setOnHeaderBack(this);
    getBi().list.setAdapter(this.adapter);
    com.bumptech.glide.g_2.o0(getBi().confrimAndCancel);
    com.bumptech.glide.g_2.o0(getBi().confrimAndNotCancel);
    // When retryCount equals the GOOGLE constant the button shows pause_google; any other value
    // shows confirm_pause.
    if (SubscriptionFlow.retryCount == SubscriptionDetailsResponse.Companion.getGOOGLE()) {
      getBi().confrimAndNotCancel.setText(R.string.pause_google);
    } else {
      getBi().confrimAndNotCancel.setText(R.string.confirm_pause);
    }
  }

  public BaseHeaderListBinding getBi() {
    var localBinding = this.bi;
    if (localBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bi");
      throw null;
    }
    return localBinding;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    var parcelable = requireArguments().getParcelable("cancelReasonTypeArg");
    // A missing reason argument throws NullPointerException here, so this screen cannot be created
    // without one.
    Intrinsics.checkNotNull(parcelable);
    this.cancelReasonType = (CancellationReason) parcelable;
    // Defaults to false when absent.
    this.wasEligibleForOffer = requireArguments().getBoolean("wasEligibleForOfferArg", false);
  }
}
