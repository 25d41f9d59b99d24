/*
 * Shows a fixed row of four selection action icons for one page. The constructor builds the action
 * list once, and each created holder gets the same listener, page, note and note colour. Binding
 * sets the icon, and while a search is active it also tints the icon.
 */
package app.reader.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.reader.model.db.BookPage;

import app.reader.databinding.PageImageBindingBase;
import app.reader.layout.ReaderResource;
import app.selection.SelectionAction;
import app.selection2.SelectionActionListener;
import app.ui.reader.SelectionActionViewHolder;
import inflation.BindingUtils;

import java.util.ArrayList;

public final class SelectionActionAdapter extends RecyclerView.Adapter {

	public final ArrayList actions;
	public final SelectionActionListener actionListener;
	public final BookPage page;
	public final String note;
	public final int noteColor;

	public SelectionActionAdapter(SelectionActionListener actionListener, BookPage page, String note, int noteColor) {
		this.actionListener = actionListener;
		this.page = page;
		this.note = note;
		this.noteColor = noteColor;
		this.actions = new ArrayList();
		// List order is display order. The codes 4, 3, 0 and 2 do not follow position, so the
		// action code and adapter position differ.
		this.actions.add(new SelectionAction(4, R.drawable.google_translate)); //google translate
		this.actions.add(new SelectionAction(3, R.drawable.share_button));
		this.actions.add(new SelectionAction(0, R.drawable.action_highlight_text));
		this.actions.add(new SelectionAction(2, R.drawable.ic_backspace));
	}

	@Override
	public final int getItemCount() {
		return this.actions.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SelectionActionViewHolder vh = (SelectionActionViewHolder) holder;
		Object obj = this.actions.get(position);
		SelectionAction action = (SelectionAction) obj;
		vh.actionBinding = action;
		PageImageBindingBase binding = vh.binding;
		binding.pageImage.setImageResource(action.drawableRes);
		// Only while searching is the icon tinted with reader black using MULTIPLY, and no filter
		// is set otherwise.
		boolean searching = ReaderResource.searching;

		if (searching) {
			Context context = vh.itemView.getContext();
			int color = ContextCompat.getColor(context, R.color.reader_black);
			PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
			binding.pageImage.setColorFilter(color, mode);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// Every holder receives the adapter's listener, page, note and note colour, so actions
		// taken from any icon act on the same selection.
		return new SelectionActionViewHolder(BindingUtils.inflateChecked(parent, R.layout.selection_action_item, parent, false, "from(parent.context)\n   " +
				"\u2026tion_item, parent, false)"), this.actionListener, this.page, this.note, this.noteColor);
	}
}
