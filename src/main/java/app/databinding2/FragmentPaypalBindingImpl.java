/*
 * Binds the PayPal layout. The constructor maps its five views and schedules a first pass,
 * executeBindings attaches the one back listener on the full-rebind bit 2, and a click pops the
 * bound fragment's back stack.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.other.AdvancedWebView;

import app.basefragment.BaseFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;

public final class FragmentPaypalBindingImpl extends FragmentPaypalBinding implements ClickHandler {
    /** The bound PayPalFragment, as its screen sets it. */
    public app.checkout.PayPalFragment fragment;

	/**
	 * Slots 2 to 4 are found by view id; slot 1 is the back icon and slot 0 the root layout.
	 */
	public static final SparseIntArray viewIndexMap;
	static {
		viewIndexMap = new SparseIntArray();
		viewIndexMap.put(R.id.header, 2);
		viewIndexMap.put(com.onesignal.R.id.title, 3);
		viewIndexMap.put(R.id.web_view, 4);
	}

	public final SwitchingClickListener backCallback;
	public long dirtyFlags;

	public FragmentPaypalBindingImpl(View root) {
		this(root, mapBindings(root, 5, null, viewIndexMap));
	}

	private FragmentPaypalBindingImpl(View root, Object[] bindings) {
		super(null, root, (ImageView) bindings[1], (TextView) bindings[3], (AdvancedWebView) bindings[4]);
		// -1 marks everything dirty until invalidateAll sets the single bit 2.
		dirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
		iconImage.setTag(null);
		setRootTag(root);
		backCallback = new SwitchingClickListener(this, 1, 0);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		final long dirtyFlags;

		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		if ((dirtyFlags & 2) != 0) {
			this.iconImage.setOnClickListener(this.backCallback);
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
			this.dirtyFlags = 2;
		}
		requestRebind();
	}

/* Listener Stub Implementations */

	@Override
	public final void onCallback(int sourceId) {
		// There is only one listener, so sourceId is not checked, and with no fragment assigned
		// the click does nothing. fragment is read at click time, so assigning it needs no
		// rebinding.
		final BaseFragment item = this.fragment;
		if (item != null) {
			item.popBackStackSafely();
		}
	}
}
