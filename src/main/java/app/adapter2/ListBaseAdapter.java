/*
 * Adapter backed by its own ArrayList. addItems appends to it and clear empties it, and both
 * refresh attached views through notifyDataSetChanged. getCount, getItem and getItemId all read
 * that list, and the position doubles as the id. The subclass's newView makes a row only when no
 * recycled view is supplied. bindView then receives the view, the position and the list element.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBaseAdapter extends BaseAdapter {
	public final ArrayList data = new ArrayList();
	public final LayoutInflater inflater;

	public ListBaseAdapter(Context context) {
		LayoutInflater inflater2 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * A null list is ignored and triggers no refresh. Items go after the existing ones, and
	 * duplicates are kept.
	 */
	public final void addItems(List items) {
		if (items != null) {
			this.data.addAll(items);
			notifyDataSetChanged();
		}
	}

	public final void clear() {
		this.data.clear();
		notifyDataSetChanged();
	}

	public final int getSize() {
		return this.data.size();
	}

	/**
	 * Throws IndexOutOfBoundsException from ArrayList for a position outside 0 to size minus one.
	 */
	public final Object getItemAt(int position) {
		return this.data.get(position);
	}

	public abstract void bindView(View convertView, int position, Object item);

	@Override
	public final int getCount() {
		return getSize();
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = newView(position, this.inflater, parent);
			if (convertView == null) {
				throw new IllegalStateException("newDropDownView result must not be null.");
			}
		}
		View convertView2 = convertView;
		bindView(convertView2, position, getItemAt(position));
		return convertView2;
	}

	@Override
	public final Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = newView(position, this.inflater, parent);
			if (convertView == null) {
				throw new IllegalStateException("newView result must not be null.");
			}
		}
		View convertView2 = convertView;
		bindView(convertView2, position, getItemAt(position));
		return convertView2;
	}

	public abstract View newView(int position, LayoutInflater inflater, ViewGroup parent);
}
