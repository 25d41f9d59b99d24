/*
 * Concrete binding for the writer profile screen, which embeds a layout_book_header_rating layout
 * with its own binding. mapBindings fills 15 slots, using includedLayouts to create the nested
 * binding in slot 2 and viewIdMap for the other views. executeBindings, hasPendingBindings and
 * invalidateAll each act on this binding's dirtyFlags and then on the nested bookHeaderRating, so
 * the two move together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.other.PagerSlidingTabStrip;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.ViewDataBinding;

public final class WriterProfileBinding extends databinding.ActivityWriterBinding {
  public static final IncludedLayouts includedLayouts;

  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;

  public WriterProfileBinding(@NonNull View rootView) {
    this(rootView, mapBindings(rootView, 15, includedLayouts, viewIdMap));
  }

  // Receives the views already mapped from the layout so they can be passed to the superclass.
  private WriterProfileBinding(View rootView, Object[] rawBindings) {
    // Slot 2 holds the nested binding object, not a view, so it is cast to
    // LayoutBookHeaderRatingBinding rather than to a widget type.
    super(null, rootView, (TextView) rawBindings[6], (ImageView) rawBindings[7],
        (LinearLayout) rawBindings[10], (ImageView) rawBindings[9],
        (LayoutBookHeaderRatingBinding) rawBindings[2], (PagerSlidingTabStrip) rawBindings[13],
        (ViewPager2) rawBindings[14], (ImageView) rawBindings[8], (TextView) rawBindings[12],
        (ImageView) rawBindings[4], (TextView) rawBindings[5]);
    ((NestedScrollView) rawBindings[0]).setTag(null);
    ((RelativeLayout) rawBindings[1]).setTag(null);
    // Setting containingBinding links the nested binding to this one, so its rebind requests are
    // routed through this binding.
    ViewDataBinding headerRating = this.bookHeaderRating;
    if (headerRating != null) {
      headerRating.containingBinding = this;
    }
    setRootTag(rootView);
    invalidateAll();
  }

  static {
    String[] layouts = new String[] {"layout_book_header_rating"};
    int[] layoutRes = new int[] {R.layout.layout_book_header_rating};
    includedLayouts = new IncludedLayouts(15);
    // Declares that the view in slot 1, the RelativeLayout, includes layout_book_header_rating,
    // whose binding goes in slot 2.
    includedLayouts.setIncludes(1, layouts, new int[] {2}, layoutRes);
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.writer_header, 3);
    viewIdMap.put(R.id.writer_image, 4);
    viewIdMap.put(R.id.writer_name, 5);
    viewIdMap.put(R.id.birth_death_text, 6);
    viewIdMap.put(R.id.facebook_url, 7);
    viewIdMap.put(R.id.twitter_url, 8);
    viewIdMap.put(R.id.official_url, 9);
    viewIdMap.put(R.id.layout_about_writer, 10);
    viewIdMap.put(R.id.frame_about_book, 11);
    viewIdMap.put(R.id.writer_bio, 12);
    viewIdMap.put(R.id.sections, 13);
    viewIdMap.put(R.id.sections_pager, 14);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    bookHeaderRating.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the nested binding counts as pending here too, even when this binding's own
    // flag is 0.
    if (bookHeaderRating.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any non-zero value counts as pending, since hasPendingBindings only compares the flag
      // against 0.
      dirtyFlags = 4L;
    }
    bookHeaderRating.invalidateAll();
    requestRebind();
  }
}
