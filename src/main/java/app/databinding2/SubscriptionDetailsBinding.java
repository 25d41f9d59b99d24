/*
 * Binds a subscription details screen and turns clicks on six text views into actions on a
 * MySubscriptionFragment held in the base class's viewModel field. The constructor maps 23 view
 * slots, passes all but slot 5 to DetailsBaseBinding, styles the text views and builds six
 * SwitchingClickListener objects before calling invalidateAll(). The rebind that follows sees bit
 * 0x2 and attaches the listeners. onClick(int) then switches on the listener id. Some cases call
 * the fragment or SubscriptionFlow directly, and three open a new fragment over
 * android.R.id.content through a transaction on the activity's support FragmentManager.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.bellador.app.R;
import com.bellador.app.model.api.response.subscribe.PaymentDetail;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;
import com.bellador.app.ui.custom_view.headers.HeaderView;

import java.util.ArrayList;

import binding.BindingUtils;
import app.callbacks.IdentifiedListener;
import app.callbacks3.FragmentTransactions;
import app.text.ResponseCallback;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.zaltevex.pending.MySubscriptionFragment;
import app.zaltevex.pending.PaymentDetailsFragment;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.payment.SubscriptionFlow;
import app.subscribe.YouWillMissFragment;
import app.util4.AppUtils;

public final class SubscriptionDetailsBinding extends DetailsBaseBinding
    implements ClickHandler {

  /**
   * Maps sixteen view ids to slots 7 to 22. Slots 0 to 6 have no id entry and are filled from
   * binding tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.header, 7);

    sViewsWithIds.put(R.id.no_limits, 8);

    sViewsWithIds.put(R.id.change_sub_note, 9);

    sViewsWithIds.put(R.id.wall_clock, 10);

    sViewsWithIds.put(R.id.change_package_note_title, 11);

    sViewsWithIds.put(R.id.change_package_note_sub_title, 12);

    sViewsWithIds.put(R.id.sub_details_card, 13);

    sViewsWithIds.put(R.id.sub_status, 14);

    sViewsWithIds.put(R.id.sep_1, 15);

    sViewsWithIds.put(R.id.period_of_sub, 16);

    sViewsWithIds.put(R.id.sep_2, 17);

    sViewsWithIds.put(R.id.next_payment, 18);

    sViewsWithIds.put(R.id.sep_3, 19);

    sViewsWithIds.put(R.id.payment_method, 20);

    sViewsWithIds.put(R.id.payment_method_image, 21);

    sViewsWithIds.put(R.id.card, 22);
  }

  public final TextView subtitleText2;
  /**
   * The listener names do not follow their ids: first carries 6, second 4, third 2, fourth 1,
   * fifth 5 and sixth 3. The id, not the name, picks the case in onClick(int).
   */
  public final SwitchingClickListener firstListener;
  public final SwitchingClickListener secondListener;
  public final SwitchingClickListener thirdListener;
  public final SwitchingClickListener fourthListener;
  public final SwitchingClickListener fifthListener;
  public final SwitchingClickListener sixthListener;

  /**
   * These are the pending-rebind flags. The constructor first sets all bits, invalidateAll() then
   * sets the value to 2, and it becomes 0 once executeBindings() has run.
   */
  public long dirtyFlags;

  public SubscriptionDetailsBinding(View root) {
    // 23 slots cover indexes 0 to 22, the highest index used in the id map and in the casts below.
    this(root, mapBindings(root, 23, null, sViewsWithIds));
  }

  private SubscriptionDetailsBinding(View root, Object[] bindings) {
    // Slot 0 is the root ConstraintLayout and slot 7 is the HeaderView. Slot 5 is held back and
    // assigned to subtitleText2 below.
    super(
        null,
        root,
        (TextView) bindings[6],
        (ImageView) bindings[22],
        (TextView) bindings[2],
        (TextView) bindings[12],
        (ConstraintLayout) bindings[9],
        (ConstraintLayout) bindings[0],
        (HeaderView) bindings[7],
        (TextView) bindings[18],
        (TextView) bindings[20],
        (ImageView) bindings[21],
        (TextView) bindings[4],
        (TextView) bindings[16],
        (TextView) bindings[3],
        (TextView) bindings[1],
        (TextView) bindings[14]);

    // All bits are set only until invalidateAll() at the end replaces the value with 2.
    this.dirtyFlags = -1L;

    // titleText, subtitleText, subtitleText2, labelText and detailText get the bold font.
    // footerText only has its tag set to that font's string.
    BindingUtils.setFont(this.titleText, R.string.font_bold);

    BindingUtils.setFont(this.subtitleText, R.string.font_bold);

    // Cleared so the view no longer carries the binding tag it was found by.
    this.contentContainer.setTag(null);

    // This is the only view not handed to the base class. executeBindings() sets a click listener on it, so it
    // must be assigned before that happens.
    this.subtitleText2 = (TextView) bindings[5];
    BindingUtils.setFont(this.subtitleText2, R.string.font_bold);

    BindingUtils.setFont(this.labelText, R.string.font_bold);

    BindingUtils.setFont(this.detailText, R.string.font_bold);

    this.footerText.setTag(this.footerText.getResources().getString(R.string.font_bold));

    setRootTag(root);
    // listeners
    firstListener = new SwitchingClickListener(this, 6, 0);
    secondListener = new SwitchingClickListener(this, 4, 0);
    thirdListener = new SwitchingClickListener(this, 2, 0);
    fourthListener = new SwitchingClickListener(this, 1, 0);
    fifthListener = new SwitchingClickListener(this, 5, 0);
    sixthListener = new SwitchingClickListener(this, 3, 0);
    // Called last, so all listener fields are set before any later executeBindings() reads them.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under one lock. An invalidateAll() that arrives after the clear stays
    // pending for the next executeBindings().
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Listeners are attached only when bit 0x2 is pending, and that is the bit invalidateAll() sets.
    if ((dirtyFlags & 0x2L) != 0) {
      this.titleText.setOnClickListener(firstListener);
      this.labelText.setOnClickListener(secondListener);
      this.subtitleText.setOnClickListener(thirdListener);
      this.footerText.setOnClickListener(fourthListener);
      this.subtitleText2.setOnClickListener(fifthListener);
      this.detailText.setOnClickListener(sixthListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true from construction until the first executeBindings(), and again after each
      // invalidateAll().
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2;
    }
    // requestRebind() schedules executeBindings(), which then attaches all six listeners because
    // bit 0x2 is set.
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId) {
    // Each case first reads viewModel from the base class and does nothing when it is null.
    // Through executeBindings(), footerText sends 1, subtitleText 2, detailText 3, labelText 4,
    // subtitleText2 5 and titleText 6. Unknown ids reach default and are ignored.
    switch (sourceId) {
      case 1:
        {
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel
          MySubscriptionFragment viewModel = SubscriptionDetailsBinding.this.viewModel;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            // When getSubscriptionStatus() returns 7, the click goes to
            // SubscriptionFlow.manageSubscription with the platform id, and the break skips the
            // other two paths.
            if (viewModel.getSubscriptionDetails().getSubscriptionStatus() == 7) {
              SubscriptionFlow.manageSubscription(
                  viewModel.requireActivity(),
                  viewModel.getSubscriptionDetails().getSubscriptionPlatformId());
              break;
            }
            // a Stripe subscription whose card was deleted needs a new card first
            if (viewModel.getSubscriptionDetails().getSubscriptionPlatformId()
                    == SubscriptionDetailsResponse.Companion.getSTRIPE()
                && viewModel.getSubscriptionDetails().isStripeCardDeleted()) {
              // asFragmentActivity may return null. In that case no transaction is built and the
              // click ends with nothing shown.
              FragmentActivity activity = AppUtils.asFragmentActivity(viewModel.requireActivity());
              a_2 transaction;
              if (activity == null) {
                transaction = null;
              } else {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                transaction =
                    FragmentTransactions.beginTransaction(
                        supportFragmentManager, supportFragmentManager);
                // The anim_in/anim_out ids are passed only when AppUtils.isAnimationDisabled
                // reports false. With animations disabled, the transaction gets no animation ids.
                if (!AppUtils.isAnimationDisabled(activity)) {
                  transaction.g(
                      R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                }
                transaction.d(null);
              }
              // Only a built transaction is used. Without one, this path still ends at the break
              // below and does not start a purchase.
              if (transaction != null) {
                // The new ResponseCallback fragment goes into android.R.id.content with an
                // IdentifiedListener built from viewModel and 1.
                transaction.e(
                    android.R.id.content,
                    ResponseCallback.newInstance(true, new IdentifiedListener(viewModel, 1)),
                    null,
                    1);
                transaction.j(true);
              }
              break;
            }
            // Any other subscription starts a new purchase for the same platform id and productId,
            // tagged as coming from the settings page.
            int subscriptionPlatformId =
                viewModel.getSubscriptionDetails().getSubscriptionPlatformId();
            String productId = viewModel.getSubscriptionDetails().getProductId();
            Context context = viewModel.requireContext();
            SubscriptionFlow.INSTANCE.startPurchase(
                subscriptionPlatformId,
                context,
                new ActionSource(ActionSourceScreen.settings_page, null, null),
                productId);
          }
          break;
        }
      case 2:
        {
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel
          MySubscriptionFragment viewModel = SubscriptionDetailsBinding.this.viewModel;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModel.showSettingsPage();
          }
          break;
        }
      case 3:
        {
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel
          MySubscriptionFragment viewModel = SubscriptionDetailsBinding.this.viewModel;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            // Uses the same transaction steps as case 1. A null activity again means the click has
            // no effect.
            FragmentActivity activity = AppUtils.asFragmentActivity(viewModel.requireActivity());
            a_2 transaction;
            if (activity == null) {
              transaction = null;
            } else {
              FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
              transaction =
                  FragmentTransactions.beginTransaction(
                      supportFragmentManager, supportFragmentManager);
              if (!AppUtils.isAnimationDisabled(activity)) {
                transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
              }
              transaction.d(null);
            }
            if (transaction != null) {
              // The payments list is passed to PaymentDetailsFragment in its arguments under the
              // key paymentsArrayArg.
              ArrayList<PaymentDetail> payments = viewModel.getSubscriptionDetails().getPayments();
              Fragment fragment = new PaymentDetailsFragment();
              fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("paymentsArrayArg", payments)));
              transaction.e(android.R.id.content, fragment, null, 1);
              transaction.j(true);
            }
          }
          break;
        }
      case 4:
        {
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel
          MySubscriptionFragment viewModel = SubscriptionDetailsBinding.this.viewModel;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModel.onManageSubscriptionClick();
          }
          break;
        }
      case 5:
        {
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel
          MySubscriptionFragment viewModel = SubscriptionDetailsBinding.this.viewModel;
          // viewModel.requireActivity()
          FragmentActivity viewModelRequireActivity = null;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            // viewModel.requireActivity()
            viewModelRequireActivity = viewModel.requireActivity();
            // SubscriptionFlow.showSubscriptionFragment receives the fragment's activity.
            // requireActivity() runs only once viewModel is known to be non-null.
            SubscriptionFlow.showSubscriptionFragment(viewModelRequireActivity);
          }
          break;
        }
      case 6:
        {
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel
          MySubscriptionFragment viewModel = SubscriptionDetailsBinding.this.viewModel;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            // Builds the transaction the same way and, if there is one, places a new
            // YouWillMissFragment in android.R.id.content.
            FragmentActivity activity = AppUtils.asFragmentActivity(viewModel.requireActivity());
            a_2 transaction;
            if (activity == null) {
              transaction = null;
            } else {
              FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
              transaction =
                  FragmentTransactions.beginTransaction(
                      supportFragmentManager, supportFragmentManager);
              if (!AppUtils.isAnimationDisabled(activity)) {
                transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
              }
              transaction.d(null);
            }
            if (transaction != null) {
              transaction.e(android.R.id.content, new YouWillMissFragment(), null, 1);
              transaction.j(true);
            }
          }
          break;
        }
      default:
        break;
    }
  }
}
