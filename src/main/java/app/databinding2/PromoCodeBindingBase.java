/*
 * Base binding for the promo-code and package-choice sheet, holding the views a generated subclass
 * passes in. Several fields are aliases: rootLayout and choosePackageContainer are container,
 * creationFragmentDragCard and dragCard are contentLayout, payButton and confirmButton are
 * applyButton, and backgroundView is dividerView, so code using any alias reaches the same view.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.fragments.subscribe.promo_code.PromoCodeView;

import app.zaltevex.pending.ChangePackageFragment;
import androidx.databinding.ViewDataBinding;

public abstract class PromoCodeBindingBase extends ViewDataBinding {
	public final Button applyButton;
	public final Button payButton;
	public final Button confirmButton;
	public final TextView titleView;
	public final ConstraintLayout container;
	public final ConstraintLayout rootLayout;
	public final ConstraintLayout choosePackageContainer;
	public final View dividerView;
	public final View backgroundView;
	public final RecyclerView itemsList;
	public final ConstraintLayout contentLayout;
	public final ConstraintLayout creationFragmentDragCard;
	/** The same sheet under the name the close animation reads. */
	public final ConstraintLayout dragCard;
	public final PromoCodeView promoCodeView;
	public final TextView messageView;
	/**
	 * Holds a ChangePackageFragment; the constructor leaves it null until it is assigned.
	 */
	public ChangePackageFragment viewModel;
	public PromoCodeBindingBase(Object component, View root, ConstraintLayout container, ConstraintLayout contentLayout, TextView titleView, RecyclerView itemsList, Button applyButton, PromoCodeView promoCodeView, View dividerView, TextView messageView) {
		// 0 observed fields, so no property change triggers rebinding through this base.
		super(component, root, 0);
		this.container = container;
		this.rootLayout = this.container;
		this.choosePackageContainer = this.container;
		this.contentLayout = contentLayout;
		this.creationFragmentDragCard = this.contentLayout;
		this.dragCard = this.contentLayout;
		this.titleView = titleView;
		this.itemsList = itemsList;
		this.applyButton = applyButton;
		this.payButton = this.applyButton;
		this.confirmButton = this.applyButton;
		this.promoCodeView = promoCodeView;
		this.dividerView = dividerView;
		this.backgroundView = this.dividerView;
		this.messageView = messageView;
	}
}
