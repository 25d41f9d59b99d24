/*
 * Binds the missing-books screen and routes its three clickable views to handleAction. The
 * constructor maps seven views, passes five to FragmentMissingBooksBinding, sets bold font tags on
 * the count and message views, and calls invalidateAll(). That sets bit 0x2, which the next
 * executeBindings() uses to attach the three listeners. handleAction works on the bound
 * MissingBooksFragment: id 1 may append a blank row to its adapter, and ids 2 and 3 open its
 * report dialog with false or true.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.cancel.feedback.MissingBooksFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import binding.BindingUtils;
import app.content.adapter.MultiTypeAdapter;

import com.bellador.app.R;
import com.bellador.app.model.common.MissingBook;
import com.bellador.app.ui.custom_view.headers.HeaderView;

public final class MissingBooksBinding extends FragmentMissingBooksBinding implements ClickHandler {
  /**
   * The ids fill slots 4, 5 and 6. The constructor reads slots 1 to 3 as the three clickable text
   * views.
   */
  public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

  private static final int INDEX_ID_0 = R.id.header;

  private static final int INDEX_ID_1 = R.id.sub_title;

  private static final int INDEX_ID_2 = R.id.books_rv;

  static {
    VIEW_ID_TO_INDEX.put(INDEX_ID_0, 4);
    VIEW_ID_TO_INDEX.put(INDEX_ID_1, 5);
    VIEW_ID_TO_INDEX.put(INDEX_ID_2, 6);
  }

  public long mDirtyFlags = -1L;

  public final SwitchingClickListener headerClickListener;

  public final SwitchingClickListener contentClickListener;

  public final SwitchingClickListener footerClickListener;

  public MissingBooksBinding(View root) {
    // Seven slots: the root, three clickable text views, the header, the sub title and the book
    // list.
    this(root, mapBindings(root, 7, null, VIEW_ID_TO_INDEX));
  }

  private MissingBooksBinding(View root, Object[] bindings) {
    // Slot 1 is content text, 6 the book list, 3 count text, 2 message text and 4 the header. The
    // binding component is null.
    super(null, root, ((TextView) bindings[1]), ((RecyclerView) bindings[6]), ((TextView) bindings[3]), ((TextView) bindings[2]), ((HeaderView) bindings[4]));
    final TextView contentText = (TextView) bindings[1];
    final RecyclerView booksList = (RecyclerView) bindings[6];
    final TextView countText = (TextView) bindings[3];
    final TextView messageText = (TextView) bindings[2];
    final HeaderView header = (HeaderView) bindings[4];
    // The sub title is only type-checked, it is not handed to the base binding.
    final TextView subTitle = (TextView) bindings[5];
    this.titleView.setTag(null);
    // Passes the bold font string resource to BindingUtils.setFontTag for the count and message
    // views. The title view's tag is cleared instead.
    binding.BindingUtils.setFontTag(this.countView, R.string.font_bold);
    binding.BindingUtils.setFontTag(this.messageView, R.string.font_bold);
    final NestedScrollView errorContainer = (NestedScrollView) bindings[0];
    // Clears the scroll container's tag; setRootTag() then tags the root with this binding.
    errorContainer.setTag(null);
    setRootTag(root);
    // The content view sends 1, the message view sends 2 and the count view sends 3; executeBindings() makes
    // these pairings.
    this.headerClickListener = new SwitchingClickListener(this, 3, 0);
    this.contentClickListener = new SwitchingClickListener(this, 1, 0);
    this.footerClickListener = new SwitchingClickListener(this, 2, 0);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll() sets 0x2, so all three listeners are set again after each invalidation.
    if ((dirtyFlags & 0x2L) != 0) {
      this.titleView.setOnClickListener(contentClickListener);
      this.countView.setOnClickListener(headerClickListener);
      this.messageView.setOnClickListener(footerClickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void handleAction(int action) {
    // Each case reads mViewModel at click time and does nothing when it is null. Unknown ids fall
    // to default.
    switch(action){
      case 1: {
        /*
           Adds an empty row once the last row has a name.
         */
        final MissingBooksFragment vm = mViewModel;
        if(vm!=null) {
          final MultiTypeAdapter adapter = vm.adapter;
          final String name = ((MissingBook) lists.ListUtils.getFromEnd(adapter.items, 1)).getName();
          // Example: with 3 rows whose last row is named, the blank row is inserted at index 3
          // (size - 1 after the add). Row 2, the previous last row, is then marked added and
          // redrawn through notifyItemChanged(size - 2). If the last name is empty the list is
          // left alone, so repeated clicks never stack blank rows.
          if (name.length() != 0) {
            adapter.items.add(new MissingBook(""));
            adapter.notifyItemInserted(adapter.items.size() - 1);
            ((MissingBook) lists.ListUtils.getFromEnd(adapter.items, 2)).setAdded(true);
            adapter.notifyItemChanged(adapter.items.size() - 2);
          }
        }
        break;
      }
      case 2: {
        final MissingBooksFragment vm = mViewModel;
        // Id 2 comes from the message view and passes false. Id 3 comes from the count view and
        // passes true.
        if(vm!=null) vm.showReportDialog(false);
        break;
      }
      case 3: {
        final MissingBooksFragment vm = mViewModel;
        if(vm!=null) vm.showReportDialog(true);
        break;
      }
      default: break;
    }
  }

}
