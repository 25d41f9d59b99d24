package books;

import android.content.Context;
import android.widget.ArrayAdapter;

/** A list adapter of books for the profile book lists: one row per book, shown as ArrayAdapter shows an item. */
public class BookAdapter<T> extends ArrayAdapter<T> {
    public BookAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }
}
