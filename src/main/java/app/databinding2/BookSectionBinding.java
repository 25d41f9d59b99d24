package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.books.WriterBooksFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;

import com.bellador.app.R;

public final class BookSectionBinding extends ImageListBinding implements ClickHandler {
    /** The bound WriterBooksFragment, as its screen sets it. */
    public app.books.WriterBooksFragment fragment;
  // view id -> index in the bindings array
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public long dirtyFlags = -1L;

  public final SwitchingClickListener mCallback3;

  public final SwitchingClickListener mCallback1;

  public final SwitchingClickListener mCallback2;

  static {
    viewIdIndexes.put(R.id.book_rv, 4);
  }

  public BookSectionBinding( View root) {
    // Size 5 covers indices 0 to 4 read by the private constructor; only book_rv is mapped by id
    // here.
    this(root, mapBindings(root, 5, null, viewIdIndexes));
  }

  private BookSectionBinding(View root, Object[] bindings) {
    super(root, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (RecyclerView) bindings[4], null);
    this.imageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Callback ids 1, 2 and 3 are the sourceId values that onClick switches on.
    this.mCallback3 = new SwitchingClickListener(this, 3, 0);
    this.mCallback1 = new SwitchingClickListener(this, 1, 0);
    this.mCallback2 = new SwitchingClickListener(this, 2, 0);
    // invalidateAll() must run after the callbacks exist, because the bit it sets (2) makes executeBindings() attach them.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears under the lock, so a concurrent invalidateAll() is either handled now or kept for the
      // next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Bit 0x2 is the value invalidateAll() sets, so listeners are attached only after a full invalidate.
    if ((dirtyFlags & 0x2L) != 0) {
        this.imageView.setOnClickListener(mCallback3);
        this.titleText.setOnClickListener(mCallback2);
        this.subtitleText.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 2;
    }
    requestRebind();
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
  public final void onClick( int sourceId) {
    WriterBooksFragment adapter = this.fragment;
    // All three ids open the same sort dialog; a null adapter makes the click do nothing.
    switch(sourceId) {
        case 1: {
            if (adapter != null) {
                adapter.showSortDialog();
            }
            break;
        }
        case 2: {
            if (adapter != null) {
                adapter.showSortDialog();
            }
            break;
        }
        case 3: {
            if (adapter != null) {
                adapter.showSortDialog();
            }
            break;
        }
    }
  }
}
