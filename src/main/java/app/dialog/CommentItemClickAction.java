/*
 * Routes a debounced click on a comment item to its view, choosing the handler by the kind fixed
 * at construction: kind 0 calls imageClicked and every other kind calls nameClicked.
 */
package app.dialog;

import com.bellador.app.ui.custom_view.bellador.common.CommentItemView;

import ui.click.DebouncedClickListener;

public final class CommentItemClickAction extends DebouncedClickListener {

  public final int kind;
  public final CommentItemView item;

  public CommentItemClickAction(CommentItemView commentItemView, int i) {
    this.kind = i;
    this.item = commentItemView;
  }

  @Override
  public final void onDebouncedClick() {
    final int kind = this.kind;
    final CommentItemView commentItemView = item;
    switch (kind) {
      case 0:
        commentItemView.imageClicked();
        return;
      default:
        commentItemView.nameClicked();
        return;
    }
  }
}
