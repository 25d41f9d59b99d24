/*
 * Backs the search result list with an in-memory list of books that grows one page at a time.
 * setBooks appends a page and clear empties the list, and each then tells the list to redraw. Rows
 * use the platform's one-line list layout and show only the title.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellador.app.model.api.response.book.BookResponse;

import java.util.ArrayList;
import java.util.List;

/** The search screen's result list: one row per book with its title. */
public final class SearchResultAdapter extends BaseAdapter {
    public final Context context;
    public final List<BookResponse> books = new ArrayList<>();

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    /** Adds a page of results after the ones already shown. */
    public void setBooks(List<BookResponse> page) {
        // The page is appended, not swapped in, so later pages follow earlier ones; a new search
        // has to call clear first or its results land after the old ones.
        books.addAll(page);
        notifyDataSetChanged();
    }

    public void clear() {
        books.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public BookResponse getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The book id doubles as the row id.
        return books.get(position).getBookId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(books.get(position).getTitle());
        return row;
    }
}
