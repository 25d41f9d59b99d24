package addquote;

/**
 * Base of the add-quote screen's states (InitialState, OnBookLoaded, OnToggleLoad, ...), collected by type.
 */
public abstract class ReviewViewHolder {
}
