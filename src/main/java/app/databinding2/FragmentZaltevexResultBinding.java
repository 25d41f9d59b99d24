/*
 * Abstract binding for a result layout that holds an animation, a header, an icon, texts and an
 * action button, plus a ZaltevexResultFragment variable. The constructor only stores the views it
 * is given, and the second button name points at the same view as the first.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.checkout.ZaltevexResultFragment;
import com.bellador.app.ui.custom_view.headers.SubscribeHeader;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentZaltevexResultBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final Button actionButton;
    public final Button resultButton;
    public final TextView descriptionView;
    public final ImageView iconView;
    public final ConstraintLayout layoutContainer;
    public final SubscribeHeader headerView;
    /**
     * Not set by this class; it stays null until other code assigns it.
     */
    public ZaltevexResultFragment mViewModel;
    public final TextView priceView;
    public final TextView subtitleView;
    public final TextView titleView;

    public FragmentZaltevexResultBinding(final Object o, final View view, final LottieAnimationView animationView, final TextView titleView, final ConstraintLayout layoutContainer, final TextView subtitleView, final Button actionButton, final ImageView iconView, final TextView priceView, final TextView descriptionView, final SubscribeHeader headerView) {
        // A local-field count of 0 is passed on, so ViewDataBinding observes no fields for this
        // layout.
        super(o, view, 0);
        this.animationView = animationView;
        this.titleView = titleView;
        this.layoutContainer = layoutContainer;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        // resultButton and actionButton are one Button under two names, so a listener set through
        // either name applies to both.
        this.resultButton = this.actionButton;
        this.iconView = iconView;
        this.priceView = priceView;
        this.descriptionView = descriptionView;
        this.headerView = headerView;
    }
}
