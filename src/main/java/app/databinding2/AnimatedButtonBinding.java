package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import cancellation.SubscribeResultFragment;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the animated-button views plus a mutable viewModel.
 */
public abstract class AnimatedButtonBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final LottieAnimationView ncLoading;

    /**
     * Not final and never set here, so it stays null until something assigns it.
     */
    public SubscribeResultFragment viewModel;
    /** The bound fragment under the name the result screen sets it by. */
    public SubscribeResultFragment getFragment() {
        return viewModel;
    }

    public void setFragment(SubscribeResultFragment fragment) {
        this.viewModel = fragment;
        invalidateAll();
    }

    public final Button actionButton;
    public final Button resultActionButton;
    public final ConstraintLayout root;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView cTitle;
    public final TextView subtitleView;
    public final TextView cScale;
    /** The same views under the names the result animation listener reads: the content root, the big and small texts
     * (ids sub_big, sub_small) and the stages image shown for a free trial (id stages). */
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final ImageView trialNoteView;

    public AnimatedButtonBinding(Object dataBindingComponent, View view, LottieAnimationView animationView, Button actionButton, ConstraintLayout root, ImageView iconView, TextView titleView, TextView subtitleView) {
        super(dataBindingComponent, view, 0);
        this.animationView = animationView;
        this.ncLoading = this.animationView;
        this.actionButton = actionButton;
        this.resultActionButton = this.actionButton;
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.cTitle = this.titleView;
        this.subtitleView = subtitleView;
        this.cScale = this.subtitleView;
        this.contentLayout = this.root;
        this.titleText = this.titleView;
        this.messageText = this.subtitleView;
        this.trialNoteView = this.iconView;
    }

}
