/*
 * Maps a publisher page into slots and passes them to databinding.ActivityPublisherBinding:
 * background and publisher images, name, description, three link icons, a tab strip and a
 * ViewPager2. No data is bound. The dirty flag only tracks whether invalidateAll() has run since
 * the last executeBindings().
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.other.PagerSlidingTabStrip;

public final class PublisherDetailsBinding extends databinding.ActivityPublisherBinding {
  /**
   * Ids take slots 1 to 10 and slot 0 is the NestedScrollView root, so mapBindings() is given size
   * 11.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.background_image, 1);
    sViewsWithIds.put(R.id.publisher_name, 2);
    sViewsWithIds.put(R.id.publisher_header, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.facebook_url, 5);
    sViewsWithIds.put(R.id.twitter_url, 6);
    sViewsWithIds.put(R.id.official_url, 7);
    sViewsWithIds.put(R.id.publisher_image, 8);
    sViewsWithIds.put(R.id.sections, 9);
    sViewsWithIds.put(R.id.sections_pager, 10);
  }

  public long mDirtyFlags = -1L;

  public PublisherDetailsBinding(View root) {
    this(root, mapBindings(root, 11, null, sViewsWithIds));
  }

  private PublisherDetailsBinding(View root, Object[] bindings) {
    // The icons reach the superclass as slots 5, 7 and 8, then come name (2), tab strip (9) and
    // pager (10), with slot 6 last. Slot 3 is not passed up.
    super(null, root, (ImageView) bindings[1], (TextView) bindings[4], (ImageView) bindings[5],
        (ImageView) bindings[7], (ImageView) bindings[8], (TextView) bindings[2],
        (PagerSlidingTabStrip) bindings[9], (ViewPager2) bindings[10], (ImageView) bindings[6]);
    // the header is only type-checked here
    ConstraintLayout publisherHeader = (ConstraintLayout) bindings[3];
    ((NestedScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 makes hasPendingBindings() true. executeBindings() binds nothing and only clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
