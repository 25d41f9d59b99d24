/*
 * Builds draggable floating action buttons from a host's context and can add them to the host's
 * container. createFab resolves each of eight arguments against a defaults bitmask, gives the
 * button a fresh view id, binds a FabConfiguration from the seven style values and wraps the click
 * function in a listener. getFab resolves the host's lazily created main button, which
 * ShowFabCoroutine restyles and schedules for hiding through the same fields.
 */
package app.fab;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.ui.custom_view.fab.BelladorDraggableFloatingActionButton;
import com.bumptech.glide.g_2;

/**
 * Shared state for the floating buttons: the hide task, the lazy main button, the handler, the
 * queued buttons, the context and the container they are added to.
 */
public final class FabHost {
    public Runnable hideTask;
    public boolean visible;
    /**
     * Typed as Object, but getFab casts it to kotlin.Lazy, so it must hold a Lazy whose value is
     * the main button.
     */
    public Object fabLazy;
    public android.os.Handler handler;
    public java.util.List<BelladorDraggableFloatingActionButton> buttons;
    public Context context;
    public ConstraintLayout container;
    /**
     * ShowFabCoroutine resets it to 0 whenever the button list is empty.
     */
    public int index;

    public static BelladorDraggableFloatingActionButton createFab(
            FabHost fabHost,
            boolean shouldShowGreenNotification,
            boolean shouldShowButtonTextColor,
            String title,
            String textColor,
            String backgroundColor,
            boolean shouldShowButtonTextBackground,
            String backgroundImageURL,
            boolean addToContainer,
            kotlin.jvm.functions.Function0 clickListener,
            int defaultsMask) {
        boolean greenNotification;
        boolean buttonTextColor;
        String titleValue;
        String textColorValue;
        String backgroundColorValue;
        boolean buttonTextBackground;
        String imageUrlValue;
        boolean attachToContainer;
        // each set bit of defaultsMask replaces the matching argument with its default value
        if ((defaultsMask & 1) != 0) {
            greenNotification = false;
        } else {
            greenNotification = shouldShowGreenNotification;
        }
        if ((defaultsMask & 2) != 0) {
            buttonTextColor = false;
        } else {
            buttonTextColor = shouldShowButtonTextColor;
        }
        if ((defaultsMask & 4) != 0) {
            titleValue = null;
        } else {
            titleValue = title;
        }
        if ((defaultsMask & 8) != 0) {
            textColorValue = null;
        } else {
            textColorValue = textColor;
        }
        if ((defaultsMask & 16) != 0) {
            backgroundColorValue = null;
        } else {
            backgroundColorValue = backgroundColor;
        }
        if ((defaultsMask & 32) != 0) {
            buttonTextBackground = false;
        } else {
            buttonTextBackground = shouldShowButtonTextBackground;
        }
        if ((defaultsMask & 64) != 0) {
            imageUrlValue = null;
        } else {
            imageUrlValue = backgroundImageURL;
        }
        // Bit 128 forces attachment off. For example, ShowFabCoroutine passes mask 128, which
        // keeps all seven style arguments as given and ignores addToContainer.
        if ((defaultsMask & 128) != 0) {
            attachToContainer = false;
        } else {
            attachToContainer = addToContainer;
        }
        // The button is built with the host's context, so context must be set before createFab is
        // called.
        BelladorDraggableFloatingActionButton belladorDraggableFloatingActionButton =
                new BelladorDraggableFloatingActionButton(fabHost.context, null, 6, 0);
        // generateViewId gives each new button a distinct id, so several buttons can sit in the
        // container together.
        belladorDraggableFloatingActionButton.setId(View.generateViewId());
        FabConfiguration fabConfiguration =
                new FabConfiguration(
                        greenNotification,
                        buttonTextColor,
                        titleValue,
                        textColorValue,
                        backgroundColorValue,
                        buttonTextBackground,
                        imageUrlValue);
        belladorDraggableFloatingActionButton.bindConfiguration(fabConfiguration);
        belladorDraggableFloatingActionButton.setClickListener(
                new app.listener.ClickListenerAdapter(
                        1, clickListener));
        if (attachToContainer) {
            // An attached button fills the container and is pinned to its bottom and end edges.
            ConstraintLayout.LayoutParams constraintLayoutParams =
                    new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            constraintLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            constraintLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            fabHost.container
                    .addView(belladorDraggableFloatingActionButton, constraintLayoutParams);
        }
        g_2.Y(belladorDraggableFloatingActionButton);
        return belladorDraggableFloatingActionButton;
    }

    public final BelladorDraggableFloatingActionButton getFab() {
        // The first call forces the lazy, so the main button is created on first use rather than
        // together with the host.
        return (BelladorDraggableFloatingActionButton) ((kotlin.Lazy) this.fabLazy).getValue();
    }
}
