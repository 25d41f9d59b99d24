/*
 * Provides two shared instances without fields, one for loading and one for empty.
 */
package melralix;

public final class MelraLixState extends MelraLixEvent {
    public static final MelraLixState loadingState = new MelraLixState();
    public static final MelraLixState emptyState = new MelraLixState();
}
