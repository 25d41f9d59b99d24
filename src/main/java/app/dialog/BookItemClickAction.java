/*
 * Routes a debounced click on a book item to that item's view: kind 0 reports an image click, and
 * any other kind reports a title click.
 */
package app.dialog;

import com.bellador.app.ui.custom_view.bellador.common.BookItemView;

import ui.click.DebouncedClickListener;

public final class BookItemClickAction extends DebouncedClickListener {

  public final int kind;
  public final BookItemView item;

  public BookItemClickAction(BookItemView bookItemView, int i) {
    this.kind = i;
    this.item = bookItemView;
  }

  @Override
  public final void onDebouncedClick() {
    final int kind = this.kind;
    final BookItemView bookItemView = item;
    switch (kind) {
      case 0:
        bookItemView.bookImageClicked();
        return;
      // Every kind other than 0 lands here, not just 1.
      default:
        bookItemView.bookTitleClicked();
        return;
    }
  }
}
