package app.ui.viewholder;

/**
 * Marks the search screen as the owner of the search-history rows. A row casts it back to that
 * screen when an entry is applied, so the type carries no methods.
 */
public interface SearchListener {
}
