/*
 * Builds a floating button from an inflated layout. bindConfiguration copies a FabConfiguration
 * into the label's text and colour, the background circle's tint, a Glide-loaded background image
 * and the notification dot. It keeps that configuration so setText can write a new title back into
 * it. Clicks and dragging go to the inner DraggableFloatingActionButton through setClickListener
 * and setFabDraggable, while showCloseIcon and scaleButton animate the background and button.
 */
package com.bellador.app.ui.custom_view.fab;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch.TaskDispatcher;

import com.bellador.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.g_2;
import androidx.appcompat.content.res.AppCompatResources;

import app.fab.FabConfiguration;

import glide.GlideRequests;

import java.util.Objects;

import app.mainpage.ContextGetter;

/**
 * Wraps a draggable button, label, background image and notification dot from
 * bellador_draggable_floating_bar_layout; any child is null if the layout lacks its id, hence the
 * null checks.
 */
public final class BelladorDraggableFloatingActionButton extends ConstraintLayout {
    public final DraggableFloatingActionButton floatingButton;
    public final TextView floatingButtonText;

    public final ImageView floatingButtonBg;

    public final ImageView greenNotification;

    /**
     * Null until bindConfiguration runs; setText only updates its title once it is set.
     */
    public FabConfiguration fabConfiguration;
    public ContextGetter clickListener;

    @Nullable
    public final FabConfiguration getFabConfiguration() {
        return this.fabConfiguration;
    }

    public final void showCloseIcon() {
        ImageView backgroundView = this.floatingButtonBg;
        if (backgroundView != null) {
            backgroundView.setImageResource(R.drawable.close_with_background);
            // Rotation runs from 120 to 360 degrees, a 240-degree turn, over 400 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(backgroundView, "rotation", new float[]{120.0F, 360.0F});
            animator.setDuration((long) 400);
            animator.start();
        }

    }

    public final void scaleButton(float scaleX, float scaleY) {
        DraggableFloatingActionButton button = this.floatingButton;
        if (button != null) {
            // Scales the inner button over 300 ms; the OvershootInterpolator passes the target
            // briefly before settling, so scaling to 1.0 goes a little above 1.0 first.
            button.animate().scaleX(scaleX).scaleY(scaleY).setDuration((long) 300).setInterpolator(new OvershootInterpolator()).start();
        }
    }

    public final void bindConfiguration(@NonNull FabConfiguration configuration) {
        this.fabConfiguration = configuration;

        TextView textView;
        // Color.parseColor throws IllegalArgumentException for a string that is not #RRGGBB,
        // #AARRGGBB or a supported colour name, so textColor must be valid whenever this flag is
        // set.
        if (configuration.shouldShowButtonTextColor) {
            textView = this.floatingButtonText;
            if (textView != null) {
                textView.setTextColor(Color.parseColor(configuration.textColor));
            }
        } else {
            textView = this.floatingButtonText;
            if (textView != null) {
                textView.setTextColor(Color.WHITE);
            }
        }
        // Here fabConfiguration is the configuration just stored, so setText writes the same title
        // back before showing it.
        setText(configuration.title);

        if (configuration.shouldShowButtonTextBackground) {

            Drawable unwrappedDrawable = AppCompatResources.getDrawable(this.getContext(), R.drawable.circle);
            // Throws NullPointerException if R.drawable.circle cannot be loaded, instead of
            // handing null to the tint call.
            Objects.requireNonNull(unwrappedDrawable);

            Drawable wrappedDrawable = g_2.d1(unwrappedDrawable);
            androidx.core.graphics.drawable.DrawableCompat.setTint(wrappedDrawable, Color.parseColor(configuration.backgroundColor));
            ImageView backgroundView = this.floatingButtonBg;
            if (backgroundView != null) {
                backgroundView.setImageDrawable(wrappedDrawable);
            }

        }

        String url = configuration.backgroundImageURL;
        if (url != null) {
            if (this.fabConfiguration != null) {
                this.fabConfiguration.backgroundImageURL = url;
            }
        }
        ImageView backgroundView = this.floatingButtonBg;
        // The Glide load targets the same ImageView as the tint above and is issued after it,
        // whatever url holds, null included.
        if (backgroundView != null) {
            Context viewContext = backgroundView.getContext();
            ((GlideRequests) Glide.with(viewContext)).load(url).into(backgroundView);
        }
        if (configuration.shouldShowGreenNotification) {
            ImageView greenDot = this.greenNotification;
            if (greenDot != null) {
                g_2.N0(greenDot);
            }
        } else {
            ImageView greenDot = this.greenNotification;
            if (greenDot != null) {
                g_2.Y(greenDot);
            }
        }

    }

    public final void setClickListener(@NonNull ContextGetter invoke) {
        this.clickListener = invoke;
        DraggableFloatingActionButton floatingButton = this.floatingButton;

        if (floatingButton != null) {
            // DraggableFloatingActionButton.onTouch casts its listener back to TaskDispatcher and
            // calls target as a ContextGetter, so this wrapper must keep invoke as its target for
            // clicks to arrive.
            floatingButton.setCustomClickListener(new TaskDispatcher(invoke, 29));
        }
    }

    public final void setFabDraggable(boolean allowDrag) {
        DraggableFloatingActionButton button = this.floatingButton;
        if (button != null) {
            // When false the inner button stops moving and reports each ACTION_UP as a click.
            button.setDraggable(allowDrag);
        }

    }


    public final void setText(@Nullable String text) {
        // A null text leaves the stored title alone while still clearing the label.
        if (text != null && this.fabConfiguration != null) {
            this.fabConfiguration.title = text;
        }

        TextView textView = this.floatingButtonText;
        if (textView != null) {
            textView.setText(text);
        }

    }

    public BelladorDraggableFloatingActionButton(@NonNull Context context) {
        // Mask 6 has bit 2 set (6 & 2 = 2), so attrs becomes null.
        this(context, (AttributeSet) null, 6, 0);
    }

    public BelladorDraggableFloatingActionButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 has bit 2 clear (4 & 2 = 0), so attrs is passed through.
        this(context, attrs, 4, 0);
    }

    // Bit 2 of mask means no attrs were given
    public BelladorDraggableFloatingActionButton(@NonNull Context context, @Nullable AttributeSet attrs, int mask, int marker) {
        this(context, (mask & 2) != 0 ? null : attrs, 0);
    }

    public BelladorDraggableFloatingActionButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this puts the layout's views under this view, which the findViewById
        // calls below rely on.
        View.inflate(this.getContext(), R.layout.bellador_draggable_floating_bar_layout, this);
        this.floatingButton = this.findViewById(R.id.floating_button);
        this.floatingButtonText = this.findViewById(R.id.floating_button_text);
        this.floatingButtonBg = this.findViewById(R.id.floating_button_bg);
        this.greenNotification = this.findViewById(R.id.green_notification);
        g_2.N0(this);

    }
}
