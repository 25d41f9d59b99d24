/*
 * Shows the book search results of the add-quote screen in a ListView. The adapter owns its items
 * list, and getCount and getItem read it by position. Every row is an item_book_rate layout whose
 * root is cast to BookRateItemView and bound to the book at that position.
 */
package app.library.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.R;
import com.bellador.app.model.api.response.add.SuggestedBooksToQuoteResponse;
import com.bellador.app.ui.custom_view.bellador.add.BookRateItemView;

import app.adapter2.InflaterBaseAdapter;
import app.book.navigation.FontHelper;

import java.util.ArrayList;

/**
 * Book search results of the add-quote screen: SuggestedBooksToQuoteResponse.Book items in
 * item_book_rate rows. Callers append pages to items and then notify.
 */
public final class BooksAdapter extends InflaterBaseAdapter {
    /**
     * Callers append to this list and must notify the adapter afterwards; nothing here tracks
     * changes to it.
     */
    public final ArrayList<SuggestedBooksToQuoteResponse.Book> items = new ArrayList<>();

    public BooksAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final SuggestedBooksToQuoteResponse.Book getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they stay stable only while new pages are appended at the end.
        return position;
    }

    @Override
    public final View newView(int position, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.item_book_rate, parent, false);
    }

    @Override
    public final void bindView(View view, int position) {
        // Fonts are reapplied on every bind, recycled rows included, and the cast needs the layout
        // root to be a ViewGroup.
        FontHelper.applyToViewGroup((ViewGroup) view);
        ((BookRateItemView) view).bind(getItem(position));
    }
}
