/*
 * Holds the payment-method listener that the card screen continues after its dismiss event.
 */
package app.cardchange;

import androidx.lifecycle.ViewModel;

public final class ChangeCardViewModel extends ViewModel {

    public PaymentMethodChosenListener cardAction;
}
