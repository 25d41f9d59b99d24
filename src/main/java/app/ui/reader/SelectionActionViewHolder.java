/*
 * RecyclerView holder for a selection action row on a book page. It keeps the page, the note text,
 * a colour index and an action listener. It binds the view to the selection_action_item layout and
 * attaches itself as the binding's pageItem. page and note must be non-null, while the listener is
 * stored without a check, and actionBinding starts null until assigned from outside.
 */
package app.ui.reader;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.reader.model.db.BookPage;

import app.reader.databinding.PageImageBindingBase;
import app.reader.databinding.PageImageBinding;

import app.selection.SelectionAction;

import app.selection2.SelectionActionListener;

import androidx.databinding.ViewDataBinding;

import runtime.Intrinsics;

public final class SelectionActionViewHolder extends RecyclerView.ViewHolder {
    public SelectionAction actionBinding;

    public final PageImageBindingBase binding;
    public final int colorIndex;

    public final String note;

    public final BookPage page;
    public final SelectionActionListener actionListener;

    public SelectionActionViewHolder(View view, SelectionActionListener selectionActionListener, BookPage page, String note, int colorIndex) {
        super(view);
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(note, "note");
        this.actionListener = selectionActionListener;
        this.page = page;
        this.note = note;
        this.colorIndex = colorIndex;
        this.binding = (PageImageBindingBase) ViewDataBinding.bind(view, R.layout.selection_action_item, null);
        // Attach this holder to the binding and schedule a rebind.
        PageImageBinding bindingImpl = (PageImageBinding) this.binding;
        // Here pendingFlags does what dirtyFlags does in the other holders. Setting bit 1 under
        // the binding's lock and then calling notifyChange and requestRebind makes the next rebind
        // pick up pageItem.
        bindingImpl.pageItem = this;
        synchronized (bindingImpl) {
            bindingImpl.pendingFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
    }
}
