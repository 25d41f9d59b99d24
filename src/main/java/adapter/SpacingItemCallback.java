package adapter;

/**
 * Marks the reader text-properties screen as the owner of the background-theme list. The theme
 * rows' binding casts it back to that screen, so the type carries no methods.
 */
public interface SpacingItemCallback {
}
