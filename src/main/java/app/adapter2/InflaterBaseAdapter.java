/*
 * Base adapter whose rows come from a LayoutInflater built from the activity. getView and
 * getDropDownView follow the same path: reuse the recycled view, or ask the subclass's newView for
 * one, then have bindView fill it for the position. Both cast the adapter to BooksAdapter and call
 * its getItem, so the concrete subclass must be a BooksAdapter or a ClassCastException follows.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.FragmentActivity;
import app.library.adapter2.BooksAdapter;

public abstract class InflaterBaseAdapter extends BaseAdapter {
	public final LayoutInflater inflater;

	public InflaterBaseAdapter(FragmentActivity activity) {
		this.inflater = LayoutInflater.from(activity);
	}

	public abstract void bindView(View view, int position);

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {
		// A null from newView fails here with IllegalStateException instead of handing the list a
		// null row.
		if (convertView == null) {
			convertView = newView(position, this.inflater, parent);
			if (convertView == null) {
				throw new IllegalStateException("newDropDownView result must not be null.");
			}
		}
		BooksAdapter booksAdapter = (BooksAdapter) this;
		booksAdapter.getItem(position);
		this.bindView(convertView, position);
		return convertView;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = newView(position, this.inflater, parent);
			if (convertView == null) {
				throw new IllegalStateException("newView result must not be null.");
			}
		}
		BooksAdapter booksAdapter = (BooksAdapter) this;
		booksAdapter.getItem(position);
		this.bindView(convertView, position);
		return convertView;
	}

	public abstract View newView(int position, LayoutInflater inflater2, ViewGroup parent);
}
