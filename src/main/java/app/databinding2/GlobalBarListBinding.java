/*
 * Abstract binding base for a layout with a global bar, two RecyclerViews, an animation view, an
 * image and three distinct text views. The constructor stores each view once and exposes two of
 * them under a second name. A SingleCategoryFragment is kept as the bound variable, and setting it
 * triggers a full rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.headers.GlobalBarView;
import com.airbnb.lottie.LottieAnimationView;

import app.category.SingleCategoryFragment;
import androidx.databinding.ViewDataBinding;

public abstract class GlobalBarListBinding extends ViewDataBinding {

	public GlobalBarListBinding(Object component, View root, ImageView imageView, RecyclerView grid, TextView titleText, GlobalBarView globalBar, LottieAnimationView anim, TextView subtitleText, TextView actionText, RecyclerView rv) {
		super(component, root, 0);
		this.imageView = imageView;
		this.gridRecyclerView = grid;
		this.titleText = titleText;
		this.globalBar = globalBar;
		this.animationView = anim;
		this.subtitleText = subtitleText;
		// backView is the same object as subtitleText, and backButton the same as actionText.
		// Changes made through either name affect one view.
		this.backView = this.subtitleText;
		this.actionText = actionText;
		this.backButton = this.actionText;
		this.itemsRecyclerView = rv;
	}

	public final ImageView imageView;
	public final RecyclerView gridRecyclerView;
	public final TextView titleText;
	public final GlobalBarView globalBar;
	public final LottieAnimationView animationView;
	public final TextView subtitleText;
	public final TextView backView;
	public final TextView actionText;
	public final TextView backButton;
	public final RecyclerView itemsRecyclerView;
	/**
	 * Public and writable directly, but only setClickListener also requests a rebind.
	 */
	public SingleCategoryFragment viewModel;
	/** The bound variable under the name its screen sets it by. */
	public SingleCategoryFragment getClickListener() {
		return viewModel;
	}

	public void setClickListener(SingleCategoryFragment value) {
		this.viewModel = value;
		// Stores the value without a null check, then invalidateAll marks every binding dirty so
		// the new value is picked up.
		invalidateAll();
	}
}
