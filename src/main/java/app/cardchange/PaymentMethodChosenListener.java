package app.cardchange;

/**
 * What the card screen continues with once a card is saved (ChangeCardViewModel.cardAction). The
 * app hands an IdentifiedListener, whose request code picks the flow to resume.
 */
public interface PaymentMethodChosenListener {
}
