package callback;

/**
 * Marks the reader text-properties screen as the owner of the font list. The font rows' binding
 * casts it back to that screen, so the type carries no methods.
 */
public interface FontItemCallback {
}
