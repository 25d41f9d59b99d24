/*
 * Base binding holding one button and one RecyclerView that a generated subclass passes in, with
 * no observed fields and no variables.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;

import androidx.databinding.ViewDataBinding;

public abstract class SingleListBindingBase extends ViewDataBinding {
	public final BelladorButton actionButton;
	public final RecyclerView listView;
	public SingleListBindingBase(Object component, View root, BelladorButton actionButton, RecyclerView listView) {
		super(component, root, 0);
		this.actionButton = actionButton;
		this.listView = listView;
	}
}
