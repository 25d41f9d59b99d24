/*
 * Stateless UI event, used through its one shared INSTANCE.
 */
package app.genericpage;

public final class ResetState extends UiEvent {
    public static final ResetState INSTANCE = new ResetState();
}
