/*
 * Binds a card with a header image, title, subtitle and three images, and sends clicks on the
 * header, subtitle and card to the MiniListViewHolder in viewModel. The constructor maps views
 * into slots, passes them to ImageCardBinding, creates one SwitchingClickListener per clickable
 * view and calls invalidateAll(). executeBindings() then attaches those listeners. The numbers
 * given to the listeners match the cases of onClick(int).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.ui.viewholder.MiniListViewHolder;
import binding.BindingUtils;
import com.onesignal.R;

public final class BookGroupCardBinding extends ImageCardBinding implements ClickHandler {
  /**
   * Slots 0, 1 and 2 have no id entry here, yet the constructor casts them to the card, the
   * subtitle text and the header image.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(com.bellador.app.R.id.book_group, 4);
    sViewsWithIds.put(com.bellador.app.R.id.image_one, 5);
    sViewsWithIds.put(com.bellador.app.R.id.image_two, 6);
    sViewsWithIds.put(com.bellador.app.R.id.image_three, 7);
  }

  public final SwitchingClickListener headerClickListener;
  public final SwitchingClickListener subtitleClickListener;
  public final SwitchingClickListener cardClickListener;

  public final CardView rootCard;

  public long mDirtyFlags = -1L;

  public BookGroupCardBinding(View root) {
    // Size 8 is one more than the highest slot listed, which is 7.
    this(root, mapBindings(root, 8, null, sViewsWithIds));
  }

  private BookGroupCardBinding(View root, Object[] bindings) {
    // ImageCardBinding takes imageOne, imageThree, imageTwo in that order, hence slots 5, 7, 6.
    // Slot 2 becomes headerImage and slot 1 subtitleText.
    super(null, root, (ImageView) bindings[2], (TextView) bindings[1], (ImageView) bindings[5],
        (ImageView) bindings[7], (ImageView) bindings[6], (TextView) bindings[3]);
    // the group is only type-checked here
    ConstraintLayout bookGroup = (ConstraintLayout) bindings[4];
    ((ImageView) bindings[2]).setTag(null);
    // The bold font is applied once at construction. executeBindings() never reapplies it.
    BindingUtils.setFont(((TextView) bindings[1]), com.bellador.app.R.string.font_bold);
    // Kept as a field because executeBindings() attaches the card listener to it.
    this.rootCard = (CardView) bindings[0];
    this.rootCard.setTag(null);
    setRootTag(root);
    // Number 3 is the header, 1 the card and 2 the subtitle, as handled in onClick(int).
    headerClickListener = new SwitchingClickListener(this, 3, 0);
    cardClickListener = new SwitchingClickListener(this, 1, 0);
    subtitleClickListener = new SwitchingClickListener(this, 2, 0);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the one executeBindings() tests, so each invalidateAll() re-attaches the three listeners.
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
    // The flags are snapshotted and zeroed under the lock, and the listeners are set after the
    // lock is released, so a concurrent invalidateAll() leaves its bit for a later pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.headerImage.setOnClickListener(headerClickListener);
      this.subtitleText.setOnClickListener(subtitleClickListener);
      this.rootCard.setOnClickListener(cardClickListener);
    }
  }

  @Override
  public final void onClick(int vId) {
      // Ids 1, 2 and 3 all call openMiniList() on viewModel when it is set. A null viewModel, or
      // any other id, makes the click do nothing.
      switch (vId) {
          case 3: {
            MiniListViewHolder fragment = viewModel;
            if (fragment != null) {
                fragment.openMiniList();
                return;
            }
            return;
          }
          case 1:
          case 2: {
            final MiniListViewHolder fragment2 = viewModel;
            if (fragment2 != null) {
                fragment2.openMiniList();
            }
            break;
          }
      }
  }

}
