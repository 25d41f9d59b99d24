package unnamed;

import android.view.View;

import com.bellador.app.ui.custom_view.subscribe.SubscribeView;

/**
 * Runs five seconds after the subscribe view shows its price: while the view is still attached,
 * its subscribe button pulses once to draw the eye to it.
 */
public final class SubscribeViewDelayedRunnable implements Runnable {
    public final SubscribeView view;

    public SubscribeViewDelayedRunnable(SubscribeView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (!view.attached) {
            return;
        }
        View button = view.subscribeButton;
        button.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200)
                .withEndAction(() -> button.animate().scaleX(1f).scaleY(1f).setDuration(200));
    }
}
