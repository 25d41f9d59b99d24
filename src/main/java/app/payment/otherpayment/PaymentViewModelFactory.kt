/*
 * Builds a new OtherPaymentMethodsViewModel on each call, for use as a factory.
 */
package app.payment.otherpayment

val PaymentViewModelFactory = { OtherPaymentMethodsViewModel() }
