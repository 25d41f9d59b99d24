/*
 * One shared instance, set on the state after a successful response in ApiCallback's default
 * branch.
 */
package app.payment.viewmodel;

public final class SubmitSuccess extends UiEvent {
    public static final SubmitSuccess INSTANCE = new SubmitSuccess();
}
