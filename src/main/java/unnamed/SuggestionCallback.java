/*
 * Fills the search screen's suggestion table with the titles returned for a typed keyword. A reply
 * is dropped without touching the table when the activity is gone, has left suggestion mode or has
 * no table, or when the reply carries no book list; a network failure is only logged. Each row's
 * listener holds the whole list and its own index.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book.BookResponse;
import com.bellador.app.model.api.response.search.BookSearchResultResponse;
import com.bellador.app.ui.activities.search.SearchActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to a typed keyword: while the screen is still in suggestion mode, the suggestion table is
 * rebuilt with one row per title, each opening its book. A failure leaves the table as it is.
 */
public final class SuggestionCallback implements Callback<BookSearchResultResponse> {
    public final SearchActivity activity;

    public SuggestionCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BookSearchResultResponse> call, Response<BookSearchResultResponse> response) {
        // A reply comes back some time after its request, so the screen may have moved on by then;
        // this check keeps a late reply from changing it.
        if (activity.isDestroyed() || activity.isFinishing() || !activity.getSuggestMode() || activity.searchTable == null) {
            return;
        }
        BookSearchResultResponse body = response.body();
        if (!response.isSuccessful() || body == null || body.getBooks() == null) {
            return;
        }
        List<BookResponse> books = body.getBooks();
        // Old rows are removed only once a usable list is in hand, so an empty book list clears
        // the table while a failed reply leaves it as it was.
        activity.searchTable.removeAllViews();
        for (int i = 0; i < books.size(); i++) {
            LinearLayout row = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.auto_search_layout, null);
            ((TextView) row.findViewById(R.id.autoSearchText)).setText(books.get(i).getTitle());
            row.setOnClickListener(new BookItemClickListener(this, books, i));
            activity.searchTable.addView(row);
        }
    }

    @Override
    public void onFailure(Call<BookSearchResultResponse> call, Throwable t) {
        ErrorLogger.log(t);
    }
}
