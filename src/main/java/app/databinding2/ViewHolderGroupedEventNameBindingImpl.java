/*
 * Binding for a single-text row that takes its view directly instead of mapping a layout and binds
 * nothing, so executeBindings only clears flags.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public final class ViewHolderGroupedEventNameBindingImpl extends ViewHolderGroupedEventNameBinding  {

	/**
	 * Starts at 0 because the constructor never calls invalidateAll, so hasPendingBindings stays
	 * false until invalidateAll sets bit 1.
	 */
	public long dirtyFlags;

	public ViewHolderGroupedEventNameBindingImpl(Object component, View root, TextView messageText) {
		super(component, root, messageText);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0) {
				return false;
			}
			return true;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		requestRebind();
	}
}
