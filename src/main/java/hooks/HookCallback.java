package hooks;

/** Marks a callback that SDK hooks may be handed. */
public interface HookCallback {
}
