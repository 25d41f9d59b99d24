/*
 * Binds a registered-device row with name, link date, unlink button and bottom line inside a
 * RelativeLayout root. Its rebind pass sets nothing and only clears the flag that invalidateAll
 * sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellador.app.R;

public final class RegisteredDeviceRvItemBindingImpl extends HeaderItemBinding {
  public static final SparseIntArray viewIdMap;

  public long pendingFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.device_limit_name, 1);
    viewIdMap.put(R.id.device_limit_link_date, 2);
    viewIdMap.put(R.id.unlink_device_button, 3);
    viewIdMap.put(R.id.bottomLine, 4);
    viewIdMap.put(R.id.guideline2, 5);
    viewIdMap.put(R.id.guideline3, 6);
  }

  public RegisteredDeviceRvItemBindingImpl(View root) {
    // The seven-slot array has the root at slot 0, which is cast to RelativeLayout, and the six
    // mapped views at slots 1 to 6.
    this(root, mapBindings(root, 7, null, viewIdMap));
  }

  private RegisteredDeviceRvItemBindingImpl(View root, Object[] bindings) {
    // Slot 4, the bottom line, is passed as a plain View ahead of three TextViews, which are taken
    // from slots 2, 1 and 3 in that order.
    super(null, root, (View) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      pendingFlags = 0;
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
      pendingFlags = 1;
    }
    requestRebind();
  }
}
