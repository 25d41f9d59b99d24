/*
 * Routes a debounced click to one of four actions on a generic item view (share, comment, bellador
 * or the more-icon handler), picked by an index set at construction.
 */
package app.ui.listeners;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorItemViewGeneric;

import ui.click.DebouncedClickListener;

/**
 * Dispatches a click to the action of the generic item view selected by {@code clickIndex}.
 */
public final class ItemViewGenericClick extends DebouncedClickListener {

    public final BelladorItemViewGeneric itemView;
    /**
     * Indices 0 to 2 pick share, comment and bellador; 3 and every other value, negatives
     * included, reach the more-icon handler.
     */
    public final int clickIndex;

    public ItemViewGenericClick(BelladorItemViewGeneric itemView, int clickIndex) {
        this.clickIndex = clickIndex;
        this.itemView = itemView;
    }

    @Override
    public void onDebouncedClick() {
        switch (clickIndex) {
            case 0:
                itemView.share();
                break;
            case 1:
                itemView.comment();
                break;
            case 2:
                itemView.bellador();
                break;
             default: {
                 itemView.onMoreIcon();
                 break;
             }
        }
    }
}
