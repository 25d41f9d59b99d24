package app.selection2;

import com.bellador.reader.model.db.BookPage;

import app.selection.SelectionAction;

/**
 * The page view whose selection the action list (translate, share, highlight, clear) acts on; each
 * action row keeps it with the page and the selection's note and colour, and hands it the tapped action.
 */
public interface SelectionActionListener {
    void onSelectionAction(SelectionAction action, BookPage page, String note, int color);
}
