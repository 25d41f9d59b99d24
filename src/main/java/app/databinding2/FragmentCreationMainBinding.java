/*
 * Holds the views of a share-creation layout for data binding. The constructor passes the binding
 * component and root to ViewDataBinding and stores eight views. Six of those views are also
 * exposed under a second field name.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.share.ShareCreationFragment;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. fragment is the bound share screen.
 */
public abstract class FragmentCreationMainBinding extends ViewDataBinding {

	public final ConstraintLayout dragCard;
	public final RecyclerView optionsRv;
	public final RecyclerView recyclerView;
	public final TextView optionLabel;
	public final TextView titleText;
	public final View overlay;
	public final View divider;
	public final TextView shareOptionLabel;
	public final TextView subtitleText;
	public final ConstraintLayout centerContainer;
	public final ConstraintLayout footer;
	public final Button actionButton;
	public final TextView sharedText;
	public final TextView countText;
	/**
	 * Not set by the constructor, so it stays null until something assigns it.
	 */
	public ShareCreationFragment fragment;

	/**
	 * Eight views come in, and the six alias assignments below reuse them, so the fourteen view
	 * fields point at only eight distinct views.
	 */
	public FragmentCreationMainBinding(Object _bindingComponent, View _root, ConstraintLayout dragCard, RecyclerView optionsRv, TextView optionLabel, View overlay, TextView shareOptionLabel, ConstraintLayout centerContainer, Button actionButton, TextView sharedText) {
		super(_bindingComponent, _root, 0);
		this.dragCard = dragCard;
		this.optionsRv = optionsRv;
		// recyclerView is the same object as optionsRv, not a second view. titleText, divider,
		// subtitleText, footer and countText alias their preceding field in the same way.
		this.recyclerView = this.optionsRv;
		this.optionLabel = optionLabel;
		this.titleText = this.optionLabel;
		this.overlay = overlay;
		this.divider = this.overlay;
		this.shareOptionLabel = shareOptionLabel;
		this.subtitleText = this.shareOptionLabel;
		this.centerContainer = centerContainer;
		this.footer = this.centerContainer;
		this.actionButton = actionButton;
		this.sharedText = sharedText;
		this.countText = this.sharedText;
	}
}
