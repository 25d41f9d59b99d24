/*
 * Binds the book reviews layout. A static table maps view ids to array slots, and the public
 * constructor resolves the view tree into a 16-slot array. The private constructor passes the
 * typed slots to the BookDetailsContentBinding constructor. The layout includes
 * fragment_users_reviews, whose binding lands in slot 2 and is linked as a child, so
 * executeBindings(), hasPendingBindings() and invalidateAll() also reach that included binding.
 * The only state of its own is dirtyFlags, read and written under synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.CustomTabLayoutView;
import com.airbnb.lottie.LottieAnimationView;

public final class BookReviewsBinding extends BookDetailsContentBinding {
  /**
   * 16 must equal the slot count passed to mapBindings below; indexes 0 to 15 cover the root, the
   * include's parent, the included binding and the 13 id-mapped views.
   */
  public static final IncludedLayouts includedLayouts = new IncludedLayouts(16);

  public static final SparseIntArray viewIds;

  public long dirtyFlags;

  static {
    String[] includedNames = {"fragment_users_reviews"};
    // The include lives inside the view at slot 1 and its binding is stored at slot 2, which the
    // private constructor casts to ReviewsBaseBinding.
    includedLayouts.setIncludes(1, includedNames, new int[]{2}, new int[]{R.layout.fragment_users_reviews});
    // Ids fill slots 3 to 15; slots 0 to 2 come from the layout's own tags and the include, not
    // from this table.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.bookRatingsContainer, 3);
    viewIds.put(R.id.helveticaTextView3, 4);
    viewIds.put(R.id.rateBookText, 5);
    viewIds.put(R.id.linearLayout9, 6);
    viewIds.put(R.id.totalRatingsText, 7);
    viewIds.put(R.id.bookRatingsRV, 8);
    viewIds.put(R.id.reviews, 9);
    viewIds.put(R.id.reviewsCount, 10);
    viewIds.put(R.id.reviewBookText, 11);
    viewIds.put(R.id.sortSpinner, 12);
    viewIds.put(R.id.helveticaTextView5, 13);
    viewIds.put(R.id.customTabs, 14);
    viewIds.put(R.id.loader, 15);
  }

  public BookReviewsBinding(final View view) {
    this(view, mapBindings(view, 16, includedLayouts, viewIds));
  }

  private BookReviewsBinding(final View view, final Object[] objects) {
    // Each index must agree with the static tables: R.id.sortSpinner was put at 12, so objects[12]
    // is cast to AppCompatSpinner. Changing one side alone yields a ClassCastException or the
    // wrong view in a field.
    super(null, view , (CardView)objects[3], (RecyclerView)objects[8], (LinearLayout)objects[1], (CustomTabLayoutView)objects[14], (LinearLayout)objects[6], (LottieAnimationView)objects[15], (HelveticaTextView)objects[5], (HelveticaTextView)objects[11], (HelveticaTextView)objects[10], (AppCompatSpinner)objects[12], (ReviewsBaseBinding)objects[2], (HelveticaTextView)objects[7]);
    // The -1 does not survive construction: invalidateAll() at the end sets the flags to 2.
    dirtyFlags = -1;
    bookRatingsContainer.setTag(null);
    ((LinearLayout)objects[0]).setTag(null);
    ViewDataBinding included = includedBinding;
    if (included != null) {
      // Link the included binding back to this one.
      setContainedBinding(included);
    }
    // Ties this binding to the root view so it can be found again from that view.
    setRootTag(view);
    // Runs after the include is linked, so the included binding is invalidated too and a first
    // rebind is scheduled.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Own flags are cleared first, then the included binding runs its own update through executeBindingsOn().
    synchronized (this) {
      dirtyFlags = 0;
    }
    executeBindingsOn(includedBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checked after the own flags, so a clean parent with a dirty include still reports pending
    // work.
    if (includedBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    // The included binding is marked as well, before requestRebind() runs.
    includedBinding.invalidateAll();
    requestRebind();
  }
}
