/*
 * One shared ActionPopup for the idle state; without its own equals it compares by identity.
 */
package app.ui.groupedevents;

public final class Idle extends ActionPopup {
    public static final Idle instance = new Idle();
}
