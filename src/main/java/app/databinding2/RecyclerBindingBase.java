/*
 * Base binding holding one RecyclerView, with no observed fields; its constructor takes root first
 * and component last.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBindingBase extends ViewDataBinding {
	public final RecyclerView recyclerView;
	public RecyclerBindingBase(View root, RecyclerView recyclerView, Object component) {
		super(component, root, 0);
		this.recyclerView = recyclerView;
	}
}
