/*
 * Base binding for a layout with one button and two RecyclerViews that a generated subclass passes
 * in, with no observed fields.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;

import androidx.databinding.ViewDataBinding;

public abstract class DualListBindingBase extends ViewDataBinding {
	public final RecyclerView secondList;
	public final RecyclerView firstList;
	public final BelladorButton actionButton;
	public final BelladorButton continueButton;
	public DualListBindingBase(Object component, View root, BelladorButton actionButton, RecyclerView firstList, RecyclerView secondList) {
		super(component, root, 0);
		this.actionButton = actionButton;
		// continueButton is the same object as actionButton, so either name reaches the one
		// button.
		this.continueButton = this.actionButton;
		this.firstList = firstList;
		this.secondList = secondList;
	}
}
