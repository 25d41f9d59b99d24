/*
 * Pairs a PaymentReminderFragment with an int index as a DismissCallback, adding no behaviour
 * beyond storing both.
 */
package app.renlatix;

public final class DismissAction implements DismissCallback {
    public final PaymentReminderFragment fragment;
    public final int index;

    public DismissAction(PaymentReminderFragment paymentReminderFragment, int i) {
        this.index = i;
        this.fragment = paymentReminderFragment;
    }
}
