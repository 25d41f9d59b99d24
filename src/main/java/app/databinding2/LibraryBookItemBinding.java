/*
 * Binds one book row of the library list. The constructor fills fifteen view slots via
 * viewIdIndexes and passes twelve of them to BookItemBinding, in the parent's parameter order
 * rather than slot order. It marks itself dirty in the constructor and clears the mark in
 * executeBindings(), which sets no view values, so hasPendingBindings() is true only between an
 * invalidateAll() and the next binding pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;
import com.bellador.app.ui.custom_view.library.ProgressBarInMyLibraryView;

public final class LibraryBookItemBinding extends BookItemBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    viewIdIndexes.put(R.id.container, 1);
    viewIdIndexes.put(R.id.coverImageLibraryView, 2);
    // Unlike the other entries, this title id is taken from a library's R class rather than the
    // app's; slot 3 is what the constructor passes on as the title text view.
    viewIdIndexes.put(com.onesignal.R.id.title, 3);
    viewIdIndexes.put(R.id.author, 4);
    viewIdIndexes.put(R.id.variable_container, 5);
    viewIdIndexes.put(R.id.progressBarItem, 6);
    viewIdIndexes.put(R.id.readOrListenContainer, 7);
    viewIdIndexes.put(R.id.listenAudioButton, 8);
    viewIdIndexes.put(R.id.readOrListenButton, 9);
    viewIdIndexes.put(R.id.downloadAudioProgress, 10);
    viewIdIndexes.put(R.id.book_details_button, 11);
    viewIdIndexes.put(R.id.deleteContainer, 12);
    viewIdIndexes.put(R.id.deleteButton, 13);
    viewIdIndexes.put(R.id.progressBarIcon, 14);
  }

  public LibraryBookItemBinding( View root) {
    this(root, mapBindings(root, 15, null, viewIdIndexes));
  }

  private LibraryBookItemBinding(View root, Object[] bindings) {
    // Slot 0, the root FrameLayout, is the only slot not listed in viewIdIndexes; its tag is
    // cleared on the next line before setRootTag(root) attaches this binding to the root.
    super(null, root, (HelveticaTextView) bindings[4], (HelveticaTextView) bindings[11], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[13], (LinearLayout) bindings[12], (ProgressBar) bindings[10], (TextView) bindings[8], (ProgressBar) bindings[14], (ProgressBarInMyLibraryView) bindings[6], (ReadOrDownloadBookButton) bindings[9], (HelveticaTextView) bindings[3]);
    ((FrameLayout) bindings[0]).setTag(null);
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
  public final void invalidateAll() {
    synchronized(this) {
        // executeBindings() only clears the flags. hasPendingBindings() stays true until the first executeBindings() call.
        mDirtyFlags = 2;
    }
    requestRebind();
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
}
