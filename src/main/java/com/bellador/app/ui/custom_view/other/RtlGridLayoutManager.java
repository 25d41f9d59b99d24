package com.bellador.app.ui.custom_view.other;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager whose j1 override always returns true.
 */
public class RtlGridLayoutManager extends GridLayoutManager {

	public RtlGridLayoutManager(final int spanCount, final int orientation) {
		super(spanCount, orientation);
	}

	@Override
	public final boolean j1() {
		return true;
	}

}
