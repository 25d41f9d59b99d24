/*
 * Binds a layout with a book image and a download progress text, handing both to ImageTextBinding.
 * The constructor maps the views, clears the root container's tag, tags the root with this binding
 * and calls invalidateAll(), which marks a pending flag and requests a rebind. executeBindings()
 * has no expressions to evaluate, so it only clears that flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;

public final class BookDownloadBinding extends ImageTextBinding {
  /**
   * Maps each view id to its slot in the array returned by mapBindings(); slot 0 holds the
   * layout's root, so the ids start at slot 1.
   */
  public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

  private static final int INDEX_ID_0 = R.id.book_image;

  private static final int INDEX_ID_1 = R.id.book_download_progress;

  static {
    VIEW_ID_TO_INDEX.put(INDEX_ID_0, 1);
    VIEW_ID_TO_INDEX.put(INDEX_ID_1, 2);
  }

  /**
   * All bits start set. invalidateAll() leaves only 0x1, and executeBindings() clears the flags without binding anything.
   */
  public long mDirtyFlags = -1L;

  public BookDownloadBinding(View root) {
    // Three slots: the root plus the two mapped ids. No include layouts are passed.
    this(root, mapBindings(root, 3, null, VIEW_ID_TO_INDEX));
  }

  private BookDownloadBinding(View root, Object[] bindings) {
    // Slot 1 is the image and slot 2 the progress text. The casts throw ClassCastException if the
    // layout changes either view's type.
    super(root, (ImageView) bindings[1], ((TextView) bindings[2]), null);
    final TextView downloadProgress = (TextView) bindings[2];
    final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
    constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
