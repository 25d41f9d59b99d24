/*
 * Binds a pending-payment sheet. It maps thirteen view slots, applies fonts once and creates five
 * SwitchingClickListener objects whose numbers match the cases of onClick(int); executeBindings()
 * attaches them whenever invalidateAll() has set bit 0x2. Each click goes to the fragment in
 * viewModel. One animates the sheet away, one opens a how-to fragment, one copies the reference
 * number, one opens an info fragment and requests the payment status, and one asks for cancel
 * confirmation in a dialog. A null viewModel makes every click a no-op.
 */
package app.databinding2;

import android.app.AlertDialog;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.a_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import activities.ActivityUtils;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.zaltevex.pending.PaymentStatusCallback;
import app.zaltevex.pending.PendingPaymentFragment;
import app.help.HowToZaltevexFragment;
import app.network.ApiFactory;
import app.report.ActionDialogClickListener;
import app.report.DismissDialogClickListener;
import app.ui.listeners2.ActionRunner;
import binding.BindingUtils;
import cancellation.SemiTransInfoFragment;
import com.bellador.app.MainApplication;
import com.bellador.app.R;
import app.util2.AppHelpers;
import app.util6.ApiErrorHandler;
import app.clipboard.ClipboardUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ZaltevexPaymentBinding extends SubscribeBaseBinding implements ClickHandler {
  /**
   * Ids take slots 6 to 12. Slots 0 to 5 have no entry here yet are still cast in the constructor,
   * and size 13 covers slot 12.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.creation_fragment_drag_card, 6);
    sViewsWithIds.put(R.id.creation_fragment_drag_icon, 7);
    sViewsWithIds.put(R.id.zaltevex_logo, 8);
    sViewsWithIds.put(R.id.zaltevex_title, 9);
    sViewsWithIds.put(R.id.zaltevex_order_label, 10);
    sViewsWithIds.put(R.id.ref_number_label, 11);
    sViewsWithIds.put(R.id.if_paid_label, 12);
  }

  public final SwitchingClickListener paymentClickListener;

  public final SwitchingClickListener cancelClickListener;

  public final SwitchingClickListener creditHowClickListener;

  public final SwitchingClickListener copyReferenceClickListener;

  public final SwitchingClickListener closeClickListener;

  public long mDirtyFlags = -1L;

  public ZaltevexPaymentBinding(View root) {
    this(root, mapBindings(root, 13, null, sViewsWithIds));
  }

  private ZaltevexPaymentBinding(View root, Object[] bindings) {
    // Nine slots (0 to 6, 9 and 11) go to the superclass, while 7, 8, 10 and 12 are only cast
    // below.
    super(null, root, (TextView) bindings[5], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[6],
        (ConstraintLayout) bindings[3], (TextView) bindings[9], (TextView) bindings[2], (Button) bindings[4],
        (TextView) bindings[11], (View) bindings[1]);
    // the views are only type-checked here
    View dragIcon = (View) bindings[7];
    ImageView zaltevexLogo = (ImageView) bindings[8];
    TextView zaltevexOrderLabel = (TextView) bindings[10];
    TextView ifPaidLabel = (TextView) bindings[12];
    // Fonts are applied once at construction. executeBindings() does not reapply them.
    BindingUtils.setFont(this.titleView, R.string.font_roman);
    this.rootLayout.setTag(null);
    this.divider.setTag(null);
    BindingUtils.setFont(this.noteView, R.string.font_bold);
    View button = this.actionButton;
    // The action button's tag is set to the bold font string instead of being cleared, so it keeps
    // a tag after construction.
    button.setTag(button.getResources().getString(R.string.font_bold));
    this.footerLayout.setTag(null);
    setRootTag(root);
    // Numbers 4, 5, 2, 3 and 1 are the onClick(int) cases for the payment check, cancel dialog,
    // how-to page, reference copy and close.
    paymentClickListener = new SwitchingClickListener(this, 4, 0);
    cancelClickListener = new SwitchingClickListener(this, 5, 0);
    creditHowClickListener = new SwitchingClickListener(this, 2, 0);
    copyReferenceClickListener = new SwitchingClickListener(this, 3, 0);
    closeClickListener = new SwitchingClickListener(this, 1, 0);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the only one executeBindings() tests, so each invalidateAll() re-attaches all five listeners.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Read and cleared under the lock. Listeners are set outside it, so an invalidateAll() arriving meanwhile
    // survives for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // titleView opens the cancel dialog, footerLayout closes the sheet, noteView opens the
      // how-to page, actionButton starts the payment check and divider copies the reference.
      this.titleView.setOnClickListener(cancelClickListener);
      this.footerLayout.setOnClickListener(closeClickListener);
      this.noteView.setOnClickListener(creditHowClickListener);
      this.actionButton.setOnClickListener(paymentClickListener);
      this.divider.setOnClickListener(copyReferenceClickListener);
    }
  }

  @Override
  public final void onClick(int vId) {
      final int i = vId;
      // An id outside 1 to 5 matches no case and does nothing.
      switch (i) {
          case 1: {
            final PendingPaymentFragment fragment = viewModel;
            if (fragment != null) {
                // The footer fades to transparent while the drag card slides over 300 ms to the y
                // value from AppHelpers.getDecorViewHeight(). The two animations start together,
                // and ActionRunner runs only when the slide ends.
                fragment.getBinding().footerLayout.animate().alpha(0.0f).start();
                fragment.getBinding().dragCard.animate().y(AppHelpers.getDecorViewHeight(fragment.getActivity()))
                        .setDuration(300L).withEndAction(new ActionRunner(fragment, 18)).start();
            }
            break;
          }
          case 2: {
              final Fragment fragment = viewModel;
              if (fragment != null) {
                  // When no FragmentActivity is found for the fragment's context, no transaction
                  // is built and the click ends without effect.
                  final FragmentActivity activity = ActivityUtils.findActivity(fragment.getContext());
                  a_2 transaction;
                  if (activity == null) {
                      transaction = null;
                  } else {
                      final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                      transaction = new a_2(supportFragmentManager);
                      // Custom animations are added only when animations are not disabled, and the
                      // same in and out pair is used for pop.
                      if (!ActivityUtils.isAnimationDisabled(activity)) {
                          transaction.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                      }
                      transaction.d(null);
                  }
                  if (transaction != null) {
                      final Fragment howToFragment = new HowToZaltevexFragment();
                      // The how-to fragment gets isCreditHowArg = false through a Bundle built
                      // with bundleOf.
                      final Boolean isCreditHow = Boolean.FALSE;
                      howToFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("isCreditHowArg", isCreditHow)));
                      // Adds the fragment to the activity's android.R.id.content container.
                      transaction.doAddOp(android.R.id.content, howToFragment, null, 1);
                      transaction.j(true);
                  }
              }
              break;
          }
          case 3: {
            final PendingPaymentFragment fragment = viewModel;
            if (fragment != null) {
                // The success message is shown before the copy. requireContext() throws if the
                // fragment is detached. A null reference number is copied as an empty string, and
                // the clip label is empty.
                final Context context = fragment.requireContext();
                ApiErrorHandler.showMessage(context, R.string.on_copy_success);
                final Context context2 = fragment.requireContext();
                final String referenceNumber = fragment.getPendingPayment().getReferenceNumber();
                ClipboardUtils.copyToClipboard(context2, referenceNumber == null ? "" : referenceNumber, "");
            }
            break;
          }
          case 4: {
            final PendingPaymentFragment fragment = viewModel;
            if (fragment != null) {
                final int defaultValue = SemiTransInfoFragment.DEFAULT_VALUE;
                // The info fragment is created with the second of its five flags true and added
                // over the content view before the status request is sent.
                final SemiTransInfoFragment Companion = cancellation.SemiTransInfoFragment.newInstance(false, true, false, false, false);
                final FragmentManager supportFragmentManager = fragment.requireBaseActivity().getSupportFragmentManager();
                final a_2 FragmentTransactions = new a_2(supportFragmentManager);
                FragmentTransactions.d(null);
                FragmentTransactions.doAddOp(android.R.id.content, Companion, null, 1);
                FragmentTransactions.j(true);
                final Context appContext = MainApplication.appContext;
                // checkNotNull throws if MainApplication.appContext is still null, so this click
                // needs the application context set first.
                Intrinsics.checkNotNull(appContext);
                // Requests the payment status for the pending payment's reference number; the
                // response goes to PaymentStatusCallback built with the fragment and 1. Unlike the
                // copy case, a null reference number is passed on as is.
                ApiFactory.getSecondaryApi(appContext)
                        .getPaymentStatus(fragment.getPendingPayment().getReferenceNumber())
                        .enqueue(new PaymentStatusCallback(fragment, 1));
            }
            break;
          }
          case 5: {
            final Fragment fragment = viewModel;
            if (fragment != null) {
                // getActivity() is null for a detached fragment, and then no dialog is shown. Yes
                // goes to ActionDialogClickListener for this fragment, and no to
                // DismissDialogClickListener.
                final FragmentActivity activity = fragment.getActivity();
                final ActionDialogClickListener listener = new ActionDialogClickListener(fragment, 6);
                if (activity != null) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.title_confimr_cancel);
                    builder.setMessage(R.string.empty);
                    builder.setPositiveButton(R.string.yes_cancel, listener);
                    builder.setNegativeButton(R.string.no_cancel, new DismissDialogClickListener(17));
                    builder.create().show();
                }
            }
            break;
          }
      }
  }

}
