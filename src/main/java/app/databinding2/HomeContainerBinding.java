/*
 * Binds the home screen container. A static table maps seven view ids to slots 1 to 7, and the
 * public constructor resolves them into an 8-slot array. The private constructor passes the typed
 * slots to HomeScreenBaseBinding and wraps the mini player view in its own binding. No data is
 * bound, so executeBindings() only clears dirtyFlags, and the flags serve only to report pending
 * work through hasPendingBindings().
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.GlobalBarView;
import com.bellador.app.ui.custom_view.headers.HomeScreenBarView;
import com.bellador.app.ui.custom_view.view_pager_indicator.IconTabPageIndicator;

public final class HomeContainerBinding extends HomeScreenBaseBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.miniPlayerView, 1);
    viewIds.put(R.id.container, 2);
    viewIds.put(R.id.global_bar, 3);
    viewIds.put(R.id.homeScreenBar, 4);
    viewIds.put(R.id.ssss, 5);
    viewIds.put(R.id.pager, 6);
    viewIds.put(R.id.indicator, 7);
  }

  public long dirtyFlags;

  public HomeContainerBinding(final View view) {
    // 8 slots: the root LinearLayout at 0 plus the seven id-mapped views; null because there are
    // no includes.
    this(view, mapBindings(view, 8, null, viewIds));
  }

  private HomeContainerBinding(final View view, final Object[] objects) {
    // Slot 1 is wrapped with ReadingCardBinding.bindMiniPlayer only when present. A layout without that
    // view passes null instead.
    super(null, view , (ConstraintLayout)objects[2], (GlobalBarView)objects[3], (HomeScreenBarView)objects[4], (IconTabPageIndicator)objects[7], objects[1] != null ? ReadingCardBinding.bindMiniPlayer((View)objects[1]) : null, (ViewPager2)objects[6]);
    // Replaced by 2 when invalidateAll() runs at the end of this constructor.
    dirtyFlags = -1;
    ((LinearLayout)objects[0]).setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // With no expressions to evaluate, clearing the flags is the whole update.
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings() report a pending update.
      dirtyFlags = 2;
    }
    requestRebind();
  }
}
