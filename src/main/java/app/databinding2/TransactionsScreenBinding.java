/*
 * Concrete binding for the transactions layout. mapBindings uses viewIdMap to fill three slots:
 * root, header and list. The constructor hands them to TransactionsBinding and marks everything
 * dirty. After that, dirtyFlags moves between set and cleared as invalidateAll and executeBindings
 * run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.HeaderView;

public final class TransactionsScreenBinding extends TransactionsBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;

  public TransactionsScreenBinding(@NonNull View rootView) {
    this(rootView, mapBindings(rootView, 3, null, viewIdMap));
  }

  // Receives the views already mapped from the layout so they can be passed to the superclass.
  private TransactionsScreenBinding(View rootView, Object[] rawBindings) {
    // The list in slot 2 precedes the header in slot 1 to match the superclass's parameter order,
    // and the null fills the trailing binding-component position.
    super(rootView, (RecyclerView) rawBindings[2], (HeaderView) rawBindings[1], null);
    ((ConstraintLayout) rawBindings[0]).setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.header, 1);
    viewIdMap.put(R.id.transactions_rv, 2);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
}
