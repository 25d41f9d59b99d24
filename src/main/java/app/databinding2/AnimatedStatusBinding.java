/*
 * Abstract data-binding holder for a status layout with a Lottie animation, several text views and
 * image views. The constructor takes nine views and stores them in fourteen final fields, so
 * several fields are two names for one widget, and a change made through either name shows on the
 * same view. viewModel is not final and is never assigned in this class, so it stays null until a
 * caller sets it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.renlatix.PaymentReminderFragment;

import androidx.databinding.ViewDataBinding;

public abstract class AnimatedStatusBinding
extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final TextView captionView;
    public final TextView desc;
    public final TextView footerView;
    public final TextView title;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView closeIcon;
    public final ImageView imageView3;
    public final TextView subtitleView;
    public final TextView cancelButton;
    public final TextView titleView;
    public final TextView actionButton;
    /**
     * Not set here; code reading it must allow for null until the owner assigns a
     * PaymentReminderFragment.
     */
    public PaymentReminderFragment viewModel;
    public final TextView valueView;
    public final TextView secondaryActionButton;

    public AnimatedStatusBinding(Object object, View view, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView3, LottieAnimationView lottieAnimationView, TextView textView4, TextView textView5) {
        // The 0 is the local field count given to ViewDataBinding, so this binding observes no
        // fields.
        super(object, view, 0);
        this.titleView = textView;
        // actionButton is the same TextView as titleView, not a second view; likewise
        // cancelButton, closeIcon, desc, secondaryActionButton and title each alias the view
        // assigned just before them.
        this.actionButton = this.titleView;
        this.subtitleView = textView2;
        this.cancelButton = this.subtitleView;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.closeIcon = this.imageView2;
        this.imageView3 = imageView3;
        this.captionView = textView3;
        this.desc = this.captionView;
        this.animationView = lottieAnimationView;
        this.valueView = textView4;
        this.secondaryActionButton = this.valueView;
        this.footerView = textView5;
        this.title = this.footerView;
    }
}
