package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import n2.e_2;

/**
 * Holds the RecyclerView found at inflation. Subclasses supply the binding logic.
 */
public abstract class RecyclerBindingBase extends e_2 {
	public final RecyclerView recyclerView;
	public RecyclerBindingBase(View root, RecyclerView recyclerView, Object component) {
		super(root, 0, component);
		this.recyclerView = recyclerView;
	}
}
