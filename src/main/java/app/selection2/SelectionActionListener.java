package app.selection2;

/**
 * The page view whose selection the action list (translate, share, highlight, clear) acts on; each
 * action row keeps it with the page and the selection's note and colour.
 */
public interface SelectionActionListener {
}
