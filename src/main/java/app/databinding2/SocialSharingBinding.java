/*
 * Binds one social-network row of the settings list. The constructor maps fifteen views and makes
 * three listeners, executeBindings attaches them on the full-rebind bit 2, and every click is
 * forwarded to the row's SocialConnectionHolder. All three ids call the same holder.onClick() with
 * no argument, so the call itself does not say which view was tapped.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bellador.app.R;

import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.ui.settings.SocialConnectionHolder;

public final class SocialSharingBinding extends ListItemBinding implements ClickHandler {

	/**
	 * Slots 4 to 14 are located by view id, including both layouts that later get click listeners;
	 * slots 0 to 3 come from the layout's tagged views.
	 */
	public static final SparseIntArray viewIndexMap;
	static {
		viewIndexMap = new SparseIntArray();
		viewIndexMap.put(R.id.disconnected_social, 4);
		viewIndexMap.put(R.id.social_item_image_disconnected, 5);
		viewIndexMap.put(R.id.connected_social, 6);
		viewIndexMap.put(R.id.social_item_image, 7);
		viewIndexMap.put(R.id.original_profile_url, 8);
		viewIndexMap.put(R.id.arrow_in_between, 9);
		viewIndexMap.put(R.id.social_media_profile, 10);
		viewIndexMap.put(R.id.share_on_behave_checkbox, 11);
		viewIndexMap.put(R.id.info_about_sharing, 12);
		viewIndexMap.put(R.id.sharing_group, 13);
		viewIndexMap.put(R.id.bottom_separator, 14);
	}

	public final SwitchingClickListener connectCallback;
	public final SwitchingClickListener disconnectCallback;
	public final SwitchingClickListener shareCheckCallback;
	public long dirtyFlags;

	public SocialSharingBinding(View root) {
		this(root, mapBindings(root, 15, null, viewIndexMap));
	}

	private SocialSharingBinding(View root, Object[] bindings) {
		super(null, root, (View) bindings[14], (ConstraintLayout) bindings[6], (TextView) bindings[3], (ConstraintLayout) bindings[4], (ImageView) bindings[8], (CheckBox) bindings[11], (Group) bindings[13], (ImageView) bindings[7], (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[10]);
		// -1 flags everything dirty until invalidateAll below narrows it to 2.
		dirtyFlags = -1L;
		shareOnBehalfCheckBox.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		connectedLayout.setTag(null);
		disconnectedLayout.setTag(null);
		setRootTag(root);
		// Ids are 1 for the disconnected layout, 2 for the connected layout and 3 for the share
		// checkbox.
		connectCallback = new SwitchingClickListener(this, 2, 0);
		disconnectCallback = new SwitchingClickListener(this, 1, 0);
		shareCheckCallback = new SwitchingClickListener(this, 3, 0);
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
			// A CheckBox toggles its checked state as part of the click, before this listener is
			// called.
			this.shareOnBehalfCheckBox.setOnClickListener(this.shareCheckCallback);
			this.connectedLayout.setOnClickListener(this.connectCallback);
			this.disconnectedLayout.setOnClickListener(this.disconnectCallback);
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
			// Replaces any pending bits with the single full-rebind bit.
			this.dirtyFlags = 2;
		}
		requestRebind();
	}

/* Listener Stub Implementations */

	@Override
	public final void onCallback(int sourceId) {
		// Without a holder every click is a no-op; ids outside 1 to 3 are ignored.
		switch (sourceId) {
			case 1: 
				final SocialConnectionHolder item = this.holder;
				if (item != null) {
					item.onClick();
				}
				return;
			case 2: 
				final SocialConnectionHolder item_2_ = this.holder;
				if (item_2_ != null) {
					item_2_.onClick();
				}
				return;
			case 3: 
				final SocialConnectionHolder item_3_ = this.holder;
				if (item_3_ != null) {
					item_3_.onClick();
				}
				return;
		}
	}
}
