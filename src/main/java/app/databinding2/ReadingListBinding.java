/*
 * Binds the book screen's toolbar, subscription banner and add-to-list views with no variables and
 * no listeners, so executeBindings has nothing to update and only clears the dirty flags. The
 * constructor maps ten slots, passes six of them to the base class and schedules one empty pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorNewToolbar;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.AddBookToListView;

public final class ReadingListBinding extends BookToolbarBinding {

	/**
	 * Slots 3, 6 and 8 are located here but not passed to the base class; slot 0 is the root
	 * ConstraintLayout.
	 */
	public static final SparseIntArray viewIndexMap;
	static {
		viewIndexMap = new SparseIntArray();
		viewIndexMap.put(R.id.toolbar, 1);
		viewIndexMap.put(R.id.subscriptionBannerContainer, 2);
		viewIndexMap.put(R.id.imageView3, 3);
		viewIndexMap.put(R.id.subscriptionBannerText, 4);
		viewIndexMap.put(R.id.subscriptionBannerButton, 5);
		viewIndexMap.put(R.id.addToReadingListCard, 6);
		viewIndexMap.put(R.id.addToReadingListContainer, 7);
		viewIndexMap.put(R.id.addToListeningListCard, 8);
		viewIndexMap.put(R.id.addToListeningListContainer, 9);
	}

	public long dirtyFlags;

	public ReadingListBinding(View root) {
		this(root, mapBindings(root, 10, null, viewIndexMap));
	}

	private ReadingListBinding(View root, Object[] bindings) {
		super(null, root, (AddBookToListView) bindings[9], (AddBookToListView) bindings[7], (HelveticaTextView) bindings[5], (ConstraintLayout) bindings[2], (HelveticaTextView) bindings[4], (BelladorNewToolbar) bindings[1]);
		dirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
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
			// The single bit 1 keeps hasPendingBindings true until the scheduled pass clears it.
			this.dirtyFlags = 1;
		}
		requestRebind();
	}
}
