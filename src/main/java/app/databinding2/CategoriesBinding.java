/*
 * Binds the categories screen: maps six views, passes the list, drag card and header view to
 * CategoriesBaseBinding, and wires two clickable views to handleAction. invalidateAll() sets bit
 * 0x2 and requests a rebind, and the next executeBindings() sees that bit and attaches the drag
 * image and header listeners. Both click ids lead to popBackStackSafely() on the listener
 * fragment. Nothing happens while listener is null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.basefragment.BaseFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;

import com.bellador.app.R;

public final class CategoriesBinding extends CategoriesBaseBinding implements ClickHandler {
    /** The bound SeeAllMainContentFragment, as its screen sets it. */
    public app.category.SeeAllMainContentFragment listener;
  /**
   * Maps view ids to slots 3, 4 and 5 of the mapped array.
   */
  public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

  private static final int INDEX_ID_0 = R.id.creation_fragment_drag_card;

  /**
   * This id is taken from com.onesignal.R, not the app's own R class.
   */
  private static final int INDEX_ID_1 = com.onesignal.R.id.title;

  private static final int INDEX_ID_2 = R.id.categories_rv;

  static {
    VIEW_ID_TO_INDEX.put(INDEX_ID_0, 3);
    VIEW_ID_TO_INDEX.put(INDEX_ID_1, 4);
    VIEW_ID_TO_INDEX.put(INDEX_ID_2, 5);
  }

  /**
   * Starts at -1, with every bit set, and is narrowed to 0x2 by the invalidateAll() call in the
   * constructor.
   */
  public long dirtyFlags = -1L;

  public final ImageView dragImage;

  public final SwitchingClickListener primaryClickListener;

  public final SwitchingClickListener secondaryClickListener;

  public CategoriesBinding(View root) {
    // Six slots: the root and five views.
    this(root, mapBindings(root, 6, null, VIEW_ID_TO_INDEX));
  }

  private CategoriesBinding(View root, Object[] bindings) {
    // Slot 5 is the categories list, slot 3 the drag card and slot 1 the header view. The binding
    // component is null.
    super(null, root, ((RecyclerView) bindings[5]), ((ConstraintLayout) bindings[3]), ((View) bindings[1]));
    final RecyclerView categories = (RecyclerView) bindings[5];
    final ConstraintLayout dragCard = (ConstraintLayout) bindings[3];
    final View header = (View) bindings[1];
    // The title is only type-checked, it is not handed to the base binding.
    final TextView title = (TextView) bindings[4];
    final ConstraintLayout screenContainer = (ConstraintLayout) bindings[0];
    screenContainer.setTag(null);
    this.dragImage = (ImageView) bindings[2];
    this.dragImage.setTag(null);
    this.headerView.setTag(null);
    setRootTag(root);
    // Carries id 2, matching case 2 of handleAction. executeBindings() puts it on the drag image,
    // and the id-1 listener on the header view.
    this.primaryClickListener = new SwitchingClickListener(this, 2, 0);
    this.secondaryClickListener = new SwitchingClickListener(this, 1, 0);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // The flags are read and cleared under the lock, so an invalidateAll() on another thread is
    // either seen in this pass or left pending for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only invalidateAll() sets 0x2, so the listeners are reattached after each invalidation and
    // skipped on other passes.
    if ((dirtyFlags & 0x2L) != 0) {
      this.dragImage.setOnClickListener(primaryClickListener);
      this.headerView.setOnClickListener(secondaryClickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Both ids do the same thing: pop the back stack of listener. Unknown ids fall to default and
   * are ignored.
   */
  @Override
  public final void handleAction(int action) {
    switch(action){
      case 1: {
        final BaseFragment vm = this.listener;
        if(vm!=null){
          vm.popBackStackSafely();
        }
        break;
      }
      case 2: {
        final BaseFragment vm = this.listener;
        if(vm!=null){
          vm.popBackStackSafely();
        }
        break;
      }
      default: break;
    }
  }

}
