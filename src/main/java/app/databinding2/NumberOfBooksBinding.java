/*
 * Binds the yearly reading-goal edit form to an EditYearlyGoalFragment. The constructor maps five
 * views and makes two listeners, executeBindings wires them on the full-rebind bit 2, and
 * onCallback either saves the typed goal or leaves the screen. listener is read at click time, so
 * clicks do nothing while it is null.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellador.app.R;

import app.category.state.EditReadingGoalViewModel;
import app.category.state.EditYearlyGoalFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.util.InstrumentUtils;
import app.basefragment.BaseFragment;

public final class NumberOfBooksBinding extends EditTextFormBinding implements ClickHandler {
    /** The bound EditYearlyGoalFragment, as its screen sets it. */
    public app.category.state.EditYearlyGoalFragment listener;

	/**
	 * Slots 3 and 4 are found by id, slots 1 and 2 are the two buttons, and slot 0 is the root
	 * RelativeLayout; slot 3 is not passed to the base class.
	 */
	public static final SparseIntArray viewIndexMap;
	static {
		viewIndexMap = new SparseIntArray();
		viewIndexMap.put(R.id.edit_layout, 3);
		viewIndexMap.put(R.id.number_of_books_edit_box, 4);
	}

	public final SwitchingClickListener decreaseCallback;
	public final SwitchingClickListener increaseCallback;
	public long dirtyFlags;

	public NumberOfBooksBinding(View root) {
		this(root, mapBindings(root, 5, null, viewIndexMap));
	}

	private NumberOfBooksBinding(View root, Object[] bindings) {
		super(null, root, (TextView) bindings[2], (TextView) bindings[1], (EditText) bindings[4]);
		dirtyFlags = -1L;
		textView5.setTag(null);
		hint.setTag(null);
		((RelativeLayout) bindings[0]).setTag(null);
		setRootTag(root);
		// Id 2 backs out and id 1 saves, whatever the field names say.
		decreaseCallback = new SwitchingClickListener(this, 2, 0);
		increaseCallback = new SwitchingClickListener(this, 1, 0);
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
			// The change button (textView5) saves (id 1) and the cancel button (hint) goes back
			// (id 2).
			this.textView5.setOnClickListener(this.increaseCallback);
			this.hint.setOnClickListener(this.decreaseCallback);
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
		switch (sourceId) {
			case 1: 
				final EditYearlyGoalFragment item = this.listener;
				if (item != null) {
					Context context = item.requireContext();
					// Hides the keyboard, then passes the edit text's raw string to saveGoal.
					// Nothing here parses or range-checks it, so an empty field arrives as an
					// empty string.
					InstrumentUtils.hideKeyboard(item.getBinding().editText, context);
					EditReadingGoalViewModel rootView = (EditReadingGoalViewModel) item.viewModel.getValue();
					String obj = item.getBinding().editText.getText().toString();
					rootView.saveGoal(obj);
				}
				return;
			case 2: 
				// Held as a BaseFragment, which EditYearlyGoalFragment must extend for this
				// assignment to compile.
				final BaseFragment item_2_ = this.listener;
				if (item_2_ != null) {
					item_2_.popBackStackSafely();
				}
				return;
		}
	}
}
