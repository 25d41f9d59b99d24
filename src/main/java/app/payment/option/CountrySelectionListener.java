package app.payment.option;

/**
 * Marks the help form as the owner of the payment-method list. Each row keeps it, so the type
 * carries no methods.
 */
public interface CountrySelectionListener {
}
