/*
 * Pairs a target object with an int code behind PaymentMethodChosenListener. ContestTaskRunnable
 * builds one around the view model with code 0.
 */
package app.callbacks;


import app.cardchange.PaymentMethodChosenListener;

public final class IdentifiedListener implements PaymentMethodChosenListener {
	public final int requestCode;
	public final Object target;

	public IdentifiedListener(final Object target, final int requestCode) {
		this.requestCode = requestCode;
		this.target = target;
	}
}
