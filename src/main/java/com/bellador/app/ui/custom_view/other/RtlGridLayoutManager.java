/*
 * GridLayoutManager that reports RTL layout, so horizontal placement within the grid starts at the
 * right whatever the view's layout direction.
 */
package com.bellador.app.ui.custom_view.other;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager whose isLayoutRTL override always returns true.
 */
public class RtlGridLayoutManager extends GridLayoutManager {

	public RtlGridLayoutManager(final int spanCount, final int orientation) {
		// Passes null as the context and false for reverseLayout.
		super(null, spanCount, orientation, false);
	}

	public RtlGridLayoutManager(final Context context, final int spanCount, final int orientation, final boolean reverseLayout) {
		super(context, spanCount, orientation, reverseLayout);
	}

	@Override
	public final boolean isLayoutRTL() {
		// Spans are then filled from right to left, regardless of the device locale.
		return true;
	}

}
