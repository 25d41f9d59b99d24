package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import n2.DataBindingUtil;

/**
 * Holds the RecyclerView found at inflation. Subclasses supply the binding logic.
 */
public abstract class RecyclerBindingBase extends DataBindingUtil {
	public final RecyclerView recyclerView;
	public RecyclerBindingBase(View root, RecyclerView recyclerView, Object component) {
		super(root, 0, component);
		this.recyclerView = recyclerView;
	}
}
