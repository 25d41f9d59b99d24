package app.payment.option;

import com.bellador.app.model.common.subs.HelpPaymentMethod;

/**
 * The owner of the help form's payment-method list (the help form). Each row keeps it and hands it the method the
 * member taps.
 */
public interface CountrySelectionListener {
    void onPaymentMethodChosen(HelpPaymentMethod method);
}
