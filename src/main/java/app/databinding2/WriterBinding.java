/*
 * Binds a writer card with image, name, rating, counts, birth and death, and bio views, and opens
 * the writer's page when the card is tapped. The constructor maps ten slots, keeps the root
 * CardView and calls invalidateAll, so the first executeBindings attaches the single
 * ClickCallback. onClick reads the PublisherWriterResponse from the bound WriterViewHolder and
 * requires it to be set.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.book.navigation.AppNavigator;
import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;
import com.bellador.app.R;
import com.bellador.app.model.api.response.publisher.PublisherWriterResponse;
import kotlin.jvm.internal.Intrinsics;
import writer2.WriterViewHolder;

public final class WriterBinding extends ItemWriterBinding implements ClickListener {
  public static final SparseIntArray viewIdMap;

  public final ClickCallback clickListener;

  public final CardView cardView;

  public long pendingFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.writer_image, 1);
    viewIdMap.put(R.id.writer_name, 2);
    viewIdMap.put(R.id.writer_rating, 3);
    viewIdMap.put(R.id.writer_rating_bar, 4);
    viewIdMap.put(R.id.writer_ratings_count, 5);
    viewIdMap.put(R.id.writer_reviews_count, 6);
    viewIdMap.put(R.id.writer_readers_count, 7);
    viewIdMap.put(R.id.birth_death_text, 8);
    viewIdMap.put(R.id.writer_bio, 9);
  }

  public WriterBinding(View root) {
    // The ten slots hold the root CardView at slot 0 and the nine mapped views at slots 1 to 9.
    this(root, mapBindings(root, 10, null, viewIdMap));
  }

  private WriterBinding(View root, Object[] bindings) {
    // Slot 7 (readers count) is passed before slot 6 (reviews count), so the argument order
    // differs from slot order.
    super(null, root, (TextView) bindings[8], (TextView) bindings[9], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (RatingBar) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[6]);
    cardView = (CardView) bindings[0];
    cardView.setTag(null);
    setRootTag(root);
    clickListener = new ClickCallback(this, 1, 0);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    final long _flags;
    // Snapshots and clears the flags under the same lock that invalidateAll uses. With flags 2 the
    // card gets its listener; with 0 nothing is touched.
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
    WriterViewHolder viewModel = this.viewHolder;
    boolean viewModelNonNull = false;
    Context context = null;
    PublisherWriterResponse writer = null;

    viewModelNonNull = viewModel != null;
    if (viewModelNonNull) {
      context = viewModel.itemView.getContext();
      writer = viewModel.publisherWriter;
      // An unset publisherWriter throws UninitializedPropertyAccessException naming writer. The
      // throw null after it is never reached, because that call always throws.
      if (writer == null) {
        Intrinsics.throwUninitializedPropertyAccessException("writer");
        throw null;
      }
      AppNavigator.openWriterPage(context, writer.getId());
    }

  }
}
