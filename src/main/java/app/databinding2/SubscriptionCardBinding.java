/*
 * Binds a subscription card layout and routes clicks on three of its views to a MySubscriptionCard
 * held by the base class. The constructor finds the views, styles two text views, builds one
 * SwitchingClickListener per clickable view and calls invalidateAll(). The next executeBindings()
 * sees bit 0x2 and attaches the listeners. onClick(int) switches on the ids the listeners were
 * built with and forwards to the card model when one is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.ui.custom_view.subscribe.MySubscriptionCard;
import com.airbnb.lottie.LottieAnimationView;
import com.onesignal.R;

import binding.BindingUtils;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;

public final class SubscriptionCardBinding extends SubscriptionCardBaseBinding
    implements ClickHandler {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.content, 4);

    sViewsWithIds.put(com.bellador.app.R.id.no_limits, 5);

    sViewsWithIds.put(com.bellador.app.R.id.sub_details, 6);

    sViewsWithIds.put(com.bellador.app.R.id.loader, 7);
  }

  public final SwitchingClickListener secondClickListener;
  public final SwitchingClickListener thirdClickListener;
  public final SwitchingClickListener firstClickListener;

  public long mDirtyFlags;

  public SubscriptionCardBinding(View root) {
    // There are eight slots. Slot 0 is the root. Slots 1 to 3 have no id entry, so they are filled
    // from the views' binding tags. Slots 4 to 7 come from the id map above.
    this(root, mapBindings(root, 8, null, sViewsWithIds));
  }

  private SubscriptionCardBinding(View root, Object[] bindings) {
    super(
        null,
        root,
        (TextView) bindings[1],
        (ImageView) bindings[2],
        (ConstraintLayout) bindings[4],
        (LottieAnimationView) bindings[7],
        (TextView) bindings[3],
        (TextView) bindings[6]);

    // All bits are set only until invalidateAll() at the end of the constructor replaces the value
    // with 2.
    mDirtyFlags = -1L;

    BindingUtils.setFont(this.titleText, com.bellador.app.R.string.font_bold);

    this.iconImage.setTag(null);

    ((ConstraintLayout) bindings[0]).setTag(null);

    // priceText's tag is set to the font_bold string instead of being cleared like the other
    // views' tags.
    this.priceText.setTag(
        this.priceText.getResources().getString(com.bellador.app.R.string.font_bold));

    setRootTag(root);
    // listeners
    secondClickListener = new SwitchingClickListener(this, 2, 0);
    thirdClickListener = new SwitchingClickListener(this, 3, 0);
    firstClickListener = new SwitchingClickListener(this, 1, 0);
    // Called last, so the listener fields are set before any later executeBindings() reads them.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under one lock. An invalidateAll() that arrives after the clear stays
    // pending for the next executeBindings().
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only when bit 0x2 is pending, and that is the bit invalidateAll() sets.
    if ((dirtyFlags & 0x2L) != 0) {
      this.titleText.setOnClickListener(firstClickListener);
      this.iconImage.setOnClickListener(secondClickListener);
      this.priceText.setOnClickListener(thirdClickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only bit executeBindings() checks, so a value without it would leave the
      // listeners unattached.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId) {
    // Ids 1 and 2, from titleText and iconImage, both call onCardClick(). Id 3, from priceText,
    // calls onSettingsClick(). When no subscriptionCard is set, or the id is outside 1 to 3, a
    // click does nothing.
    switch (sourceId) {
      case 1:
        {
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;

          MySubscriptionCard viewModel = SubscriptionCardBinding.this.subscriptionCard;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModel.onCardClick();
          }
          break;
        }
      case 2:
        {
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;

          MySubscriptionCard viewModel = SubscriptionCardBinding.this.subscriptionCard;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModel.onCardClick();
          }
          break;
        }
      case 3:
        {
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;

          MySubscriptionCard viewModel = SubscriptionCardBinding.this.subscriptionCard;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModel.onSettingsClick();
          }
          break;
        }
    }
  }
}
