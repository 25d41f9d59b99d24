/*
 * Concrete binding for the notification list screen, built on FragmentNotifiationListBinding.
 * mapBindings uses viewIdMap to place the header, the swipe-to-refresh layout, the list, the
 * loading animation and the empty-state text into slots 1 to 5, and the constructor passes them to
 * the superclass. dirtyFlags, guarded by the instance lock, records whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.GlobalBarView;
import com.bellador.app.ui.custom_view.lists.EndlessListView;
import com.airbnb.lottie.LottieAnimationView;

public final class NotificationsBinding extends FragmentNotifiationListBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;

  public NotificationsBinding(@NonNull View rootView) {
    this(rootView, mapBindings(rootView, 6, null, viewIdMap));
  }

  // Receives the views already mapped from the layout so they can be passed to the superclass.
  private NotificationsBinding(View rootView, Object[] rawBindings) {
    // Order is slots 1, 3, 4, 5, 2: the SwipeRefreshLayout from slot 2 goes last, after the list,
    // the loading view and the text.
    super(null, rootView, (GlobalBarView) rawBindings[1], (EndlessListView) rawBindings[3],
        (LottieAnimationView) rawBindings[4], (TextView) rawBindings[5],
        (SwipeRefreshLayout) rawBindings[2]);
    ((ConstraintLayout) rawBindings[0]).setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.header, 1);
    viewIdMap.put(R.id.swipe_to_refresh, 2);
    // The list is matched by the platform id android.R.id.list, not an app id.
    viewIdMap.put(android.R.id.list, 3);
    viewIdMap.put(R.id.loading, 4);
    viewIdMap.put(R.id.no_notifications, 5);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Read under the same lock that guards the writes in executeBindings and invalidateAll.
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
    // Called after the synchronized block ends, so the lock is not held while the rebind is
    // scheduled.
    requestRebind();
  }
}
