package melralix;

/**
 * Base of the achievements screen's states (MelraLixState, OnMelraLixDetailsLoaded, ...), collected by type.
 */
public abstract class MelraLixEvent {
}
