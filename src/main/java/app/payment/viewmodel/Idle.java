/*
 * One shared instance marks the initial state, before any event.
 */
package app.payment.viewmodel;

public final class Idle extends UiEvent {
    public static final Idle INSTANCE = new Idle();
}
