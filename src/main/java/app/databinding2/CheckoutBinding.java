/*
 * Keeps the checkout sheet's views in final fields filled once by the constructor, which takes 13
 * views and spreads them over 23 fields. Ten of those fields are second or third names for a view
 * already stored, so two fields can share one object and a change made through either shows in
 * both. No binding logic runs here, and fragment is an ordinary field left null until assigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.payment.otherpayment.OtherPaymentMethodsFragment;
import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. fragment is the bound payment-methods screen.
 */
public abstract class CheckoutBinding extends ViewDataBinding {

	public final Button actionButton;
	public final ConstraintLayout dragCard;
	public final ConstraintLayout rootLayout;
	public final TextView titleView;
	/**
	 * loader and loadingAnimation are one animation view, so stopping it through either name stops
	 * it for both.
	 */
	public final LottieAnimationView loader;
	public final LottieAnimationView loadingAnimation;
	public final TextView noteLabel;
	public final TextView descriptionView;
	public final RecyclerView paymentMethodsRv;
	public final RecyclerView itemsList;
	public final TextView titleView2;
	public final NestedScrollView scrollView;
	public final NestedScrollView scrollContainer;
	public final View sep;
	public final View firstDivider;
	public final View mboundView1;
	public final View secondDivider;
	/**
	 * priceView, priceLayout and totalView all hold the same TextView, despite priceLayout's name.
	 */
	public final TextView priceView;
	public final TextView priceLayout;
	public final TextView totalView;
	public final ConstraintLayout tipContainer;
	public final ConstraintLayout footerView;
	public final TextView infoText;
	/**
	 * The only non-final field; assigning it schedules no rebind.
	 */
	public OtherPaymentMethodsFragment fragment;

	public CheckoutBinding(Object _bindingComponent, View _root, Button actionButton, ConstraintLayout dragCard, TextView titleView, LottieAnimationView loader, TextView noteLabel, RecyclerView paymentMethodsRv, TextView titleView2, NestedScrollView scrollView, View sep, View mboundView1, TextView priceView, ConstraintLayout tipContainer, TextView infoText) {
		// 0 tells ViewDataBinding that this binding observes no fields.
		super(_bindingComponent, _root, 0);
		this.actionButton = actionButton;
		this.dragCard = dragCard;
		// Each alias line reads the field assigned just above it, so it must stay below its
		// source; reading a blank final field before it is assigned does not compile.
		this.rootLayout = this.dragCard;
		this.titleView = titleView;
		this.loader = loader;
		this.loadingAnimation = this.loader;
		this.noteLabel = noteLabel;
		this.descriptionView = this.noteLabel;
		this.paymentMethodsRv = paymentMethodsRv;
		this.itemsList = this.paymentMethodsRv;
		this.titleView2 = titleView2;
		this.scrollView = scrollView;
		this.scrollContainer = this.scrollView;
		this.sep = sep;
		this.firstDivider = this.sep;
		this.mboundView1 = mboundView1;
		this.secondDivider = this.mboundView1;
		this.priceView = priceView;
		this.priceLayout = this.priceView;
		this.totalView = this.priceView;
		this.tipContainer = tipContainer;
		this.footerView = this.tipContainer;
		this.infoText = infoText;
	}
}
