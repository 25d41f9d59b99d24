/*
 * Abstract binding for a scrollable layout holding a button, several texts, a RecyclerView, a
 * loading animation, two dividers and a price row, plus an OtherPaymentMethodsFragment view model
 * field. The constructor passes the binding component and root to ViewDataBinding with zero
 * observed fields and assigns each view to a final field in parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.otherpayment.OtherPaymentMethodsFragment;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ScrollContentBinding extends ViewDataBinding {

    /**
     * This constructor does not set the field, so it starts as null.
     */
    public OtherPaymentMethodsFragment mViewModel;
    public final Button actionButton;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final LottieAnimationView loadingAnimation;
    public final TextView descriptionView;
    public final RecyclerView itemsList;
    public final TextView footerView;
    public final NestedScrollView scrollView;
    public final View firstDivider;
    public final View secondDivider;
    public final TextView priceView;
    public final ConstraintLayout priceLayout;
    public final TextView totalView;

    /**
     * Parameters are matched by position. textView goes to titleView, textView2 to
     * descriptionView, textView3 to footerView, textView4 to priceView and textView5 to totalView.
     * constraintLayout is rootLayout, constraintLayout2 is priceLayout, and view and view2 are the
     * first and second dividers.
     */
    public ScrollContentBinding(final Object bindingComponent, final View root, final Button button, final ConstraintLayout constraintLayout, final TextView textView, final LottieAnimationView lottieAnimationView, final TextView textView2, final RecyclerView recyclerView, final TextView textView3, final NestedScrollView nestedScrollView, final View view, final View view2, final TextView textView4, final ConstraintLayout constraintLayout2, final TextView textView5) {
        super(bindingComponent, root, 0);
        this.actionButton = button;
        this.rootLayout = constraintLayout;
        this.titleView = textView;
        this.loadingAnimation = lottieAnimationView;
        this.descriptionView = textView2;
        this.itemsList = recyclerView;
        this.footerView = textView3;
        this.scrollView = nestedScrollView;
        this.firstDivider = view;
        this.secondDivider = view2;
        this.priceView = textView4;
        this.priceLayout = constraintLayout2;
        this.totalView = textView5;
    }
}
