/*
 * Binds a search-result card for a writer and opens that writer's page on tap. The constructor
 * maps six slots, keeps the root CardView, creates a ClickCallback and calls invalidateAll.
 * executeBindings then sets that callback on the card while bit 2 is pending. onClick reads the
 * AuthorViewHolder held in viewHolder and passes its context and author id to
 * AppNavigator.openWriterPage.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.book.navigation.AppNavigator;
import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;
import app.ui.viewholder.AuthorViewHolder;
import com.bellador.app.R;
import com.bellador.app.model.api.response.content.SingleAuthor;
import com.willy.ratingbar.BaseRatingBar;

public final class ViewHolderSearchWriterResultBindingImpl extends ViewHolderSearchWriterResultBinding implements ClickListener {
  public static final SparseIntArray viewIdMap;

  public final ClickCallback clickListener;

  /**
   * Kept as a field because executeBindings attaches the click callback to it after construction.
   */
  public final CardView cardView;

  public long pendingFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.book_result_image, 1);
    viewIdMap.put(R.id.book_result_name, 2);
    viewIdMap.put(R.id.rating, 3);
    viewIdMap.put(R.id.book_logo, 4);
    viewIdMap.put(R.id.book_number, 5);
  }

  public ViewHolderSearchWriterResultBindingImpl(View root) {
    this(root, mapBindings(root, 6, null, viewIdMap));
  }

  private ViewHolderSearchWriterResultBindingImpl(View root, Object[] bindings) {
    // The arguments follow slot order 4, 5, 1, 2, 3, not the order of viewIdMap.
    super(null, root, (ImageView) bindings[4], (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[2], (BaseRatingBar) bindings[3]);
    cardView = (CardView) bindings[0];
    cardView.setTag(null);
    setRootTag(root);
    clickListener = new ClickCallback(this, 1, 0);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    final long _flags;
    synchronized (this) {
      _flags = pendingFlags;
      pendingFlags = 0;
    }
    if ((_flags & 2) != 0) {
      cardView.setOnClickListener(clickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      pendingFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final void onClick(int viewId) {
    AuthorViewHolder viewModel = this.viewHolder;
    boolean viewModelNonNull = false;
    Context context = null;
    SingleAuthor author = null;

    viewModelNonNull = viewModel != null;
    if (viewModelNonNull) {
      context = viewModel.itemView.getContext();
      author = viewModel.author;
      // A missing author is not treated as an error here: openWriterPage receives null. An author
      // with id 42 passes Long.valueOf(42). WriterBinding, by contrast, throws when its writer is
      // missing.
      AppNavigator.openWriterPage(context, (author != null) ? Long.valueOf(author.getAuthorId()) : null);
    }

  }
}
