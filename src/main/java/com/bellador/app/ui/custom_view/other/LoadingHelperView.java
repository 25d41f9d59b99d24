/*
 * Shows one of three inflated panels at a time (loading, retry with error text, or no data) and
 * fades the whole view in on every show call and out on hide. Each show method makes the view
 * clickable and sets the visibility of all three panels, so the last call decides what is visible.
 * The no-data panel is shared by the text and by any custom view: showCustomView replaces its
 * children, and showNoData puts the text back when it has been removed. The five-line wrappers
 * near the end only delegate to these methods.
 */
package com.bellador.app.ui.custom_view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellador.app.R;

import anim.AnimationStateListener;

import app.book.navigation.FontHelper;

public class LoadingHelperView extends RelativeLayout {
    /**
     * Both are loaded in initViews with the platform medium animation duration and the same
     * listener.
     */
    public Animation fadeInAnimation, fadeOutAnimation;
    public LinearLayout loadingLayout, retryLayout, noDataLayout;

    public TextView noDataText, errorText;
    public View retryButton;

    /**
     * Field initializers run after the super constructor and before the constructor body, so this
     * listener already exists when initViews attaches it to both animations.
     */
    public final AnimationStateListener animationListener = new AnimationStateListener(this, 2);

    public LoadingHelperView(Context context) {
        super(context);
        // Every constructor runs initViews, so the panels and animations are non-null before any
        // show or hide call.
        initViews();
    }

    public LoadingHelperView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LoadingHelperView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    // Hide other layout and show loading progress
    public final void showLoading() {
        // A clickable view consumes touch events, so while a panel is shown, taps do not reach
        // views behind this overlay.
        setClickable(true);
        // The fade runs on each call, even when the view is already showing a panel.
        startAnimation(fadeInAnimation);
        loadingLayout.setVisibility(VISIBLE);
        retryLayout.setVisibility(GONE);
        noDataLayout.setVisibility(GONE);
    }

    // Hide other layout and show no data info
    public final void showNoData(final String message) {
        setClickable(true);
        startAnimation(fadeInAnimation);
        loadingLayout.setVisibility(GONE);
        retryLayout.setVisibility(GONE);
        noDataLayout.setVisibility(VISIBLE);
        // After showCustomView the panel holds the custom view instead of noDataText; this
        // restores the text. When the text is already its child, nothing is rebuilt.
        if (noDataText.getParent() != noDataLayout) {
            noDataLayout.removeAllViews();
            noDataLayout.addView(noDataText);
        }
        // showCustomView leaves the text GONE, so it must be made visible again here.
        noDataText.setVisibility(VISIBLE);
        noDataText.setText(message);
    }

    // Hide other layout and show error layout
    public final void showError(final String message, final View.OnClickListener listener) {
        setClickable(true);
        startAnimation(fadeInAnimation);
        loadingLayout.setVisibility(GONE);
        retryLayout.setVisibility(VISIBLE);
        noDataLayout.setVisibility(GONE);

        errorText.setText(message);
        // Replaces any listener set by an earlier showError call.
        retryButton.setOnClickListener(listener);
    }

    public final void showCustomView(final View view) {
        setClickable(true);
        startAnimation(fadeInAnimation);
        loadingLayout.setVisibility(GONE);
        retryLayout.setVisibility(GONE);
        noDataLayout.setVisibility(VISIBLE);
        // The text is about to be detached; it stays GONE until showNoData re-adds it and shows it
        // again.
        noDataText.setVisibility(GONE);

        // This removes noDataText or an earlier custom view. The given view must not already have
        // another parent, or addView throws IllegalStateException.
        noDataLayout.removeAllViews();
        noDataLayout.addView(view);
    }

    // Hide load progress
    public final void hide() {
        // Child panels keep their visibility; only the fade-out runs, and the next show call sets
        // the panels again.
        startAnimation(fadeOutAnimation);
        // The overlay stops consuming clicks, so touches reach the content behind it.
        setClickable(false);
    }

    /** Ends loading (see hide). */
    public final void hideLoading() {
        hide();
    }

    /** Shows message as an empty list (see showNoData). */
    public final void showEmpty(final String message) {
        showNoData(message);
    }

    /** Starts over for a new request: drops the earlier state and shows loading. */
    public final void clear() {
        showLoading();
    }

    /** Shows view in place of the no-data text (see showCustomView). */
    public final void setEmptyView(final View view) {
        showCustomView(view);
    }

    // Initialize views
    public final void initViews() {
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        // The platform medium animation time replaces the duration set in the animation resource.
        fadeInAnimation.setDuration(getContext().getResources().getInteger(android.R.integer.config_mediumAnimTime));
        fadeInAnimation.setAnimationListener(animationListener);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        fadeOutAnimation.setDuration(getContext().getResources().getInteger(android.R.integer.config_mediumAnimTime));
        fadeOutAnimation.setAnimationListener(animationListener);

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, the layout's children become children of this view, so the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.view_loading_helper, this, true);

        // Get references to child views
        loadingLayout = (LinearLayout) findViewById(R.id.loading);
        retryLayout = (LinearLayout) findViewById(R.id.retry);
        noDataLayout = (LinearLayout) findViewById(R.id.no_data);

        noDataText = (TextView) findViewById(R.id.txt_no_data);
        retryButton = findViewById(R.id.btn_retry);
        errorText = (TextView) findViewById(R.id.txt_error);

        // The font helper is skipped in the layout editor preview.
        if (!isInEditMode()) {
            FontHelper.applyToViewGroup(this);
        }

        // Not clickable until the first show call.
        setClickable(false);
    }
}
