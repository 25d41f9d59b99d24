package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.payment.otherpayment.OtherPaymentMethodsFragment;
import com.airbnb.lottie.LottieAnimationView;

import n2.e_2;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. fragment is the bound payment-methods screen.
 */
public abstract class CheckoutBinding extends e_2 {

	public final Button actionButton;
	public final ConstraintLayout dragCard;
	public final TextView titleView;
	public final LottieAnimationView loader;
	public final TextView noteLabel;
	public final RecyclerView paymentMethodsRv;
	public final TextView titleView2;
	public final NestedScrollView scrollView;
	public final View sep;
	public final View mboundView1;
	public final TextView priceView;
	public final ConstraintLayout tipContainer;
	public final TextView infoText;
	public OtherPaymentMethodsFragment fragment;

	public CheckoutBinding(Object _bindingComponent, View _root, Button actionButton, ConstraintLayout dragCard, TextView titleView, LottieAnimationView loader, TextView noteLabel, RecyclerView paymentMethodsRv, TextView titleView2, NestedScrollView scrollView, View sep, View mboundView1, TextView priceView, ConstraintLayout tipContainer, TextView infoText) {
		super(_root, 0, _bindingComponent);
		this.actionButton = actionButton;
		this.dragCard = dragCard;
		this.titleView = titleView;
		this.loader = loader;
		this.noteLabel = noteLabel;
		this.paymentMethodsRv = paymentMethodsRv;
		this.titleView2 = titleView2;
		this.scrollView = scrollView;
		this.sep = sep;
		this.mboundView1 = mboundView1;
		this.priceView = priceView;
		this.tipContainer = tipContainer;
		this.infoText = infoText;
	}
}
