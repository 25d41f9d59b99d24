/*
 * Wraps a card so that running it calls loadSubscriptionDetails on that card.
 */
package app.ui.subscribe;

import com.bellador.app.ui.custom_view.subscribe.MySubscriptionCard;

public final class SubscriptionCardRunnable implements Runnable {
    public final int action;
    public final MySubscriptionCard card;

    public SubscriptionCardRunnable(MySubscriptionCard card, int action) {
        this.action = action;
        this.card = card;
    }

    @Override
    public final void run() {
        int action = this.action;
        MySubscriptionCard card = this.card;
        // All three branches make the same call, so the action value has no effect on what runs.
        switch (action) {
            case 0:
                card.loadSubscriptionDetails();
                return;
            case 1:
                card.loadSubscriptionDetails();
                return;
            default:
                card.loadSubscriptionDetails();
                return;
        }
    }
}
