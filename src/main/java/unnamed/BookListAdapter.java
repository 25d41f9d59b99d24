/*
 * A RecyclerView adapter over the list it is given, kept by reference; rows are inflated with the
 * stored activity and bound from the item at their position.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;
import com.bellador.app.ui.view_holder.SeperatBookViewHolder;

import java.util.ArrayList;

/** The books of one category row: a SeperatBookViewHolder per book, with its title and rating; a tap opens the book. */
public final class BookListAdapter extends RecyclerView.Adapter<SeperatBookViewHolder> {
    public final Activity activity;
    public final ArrayList<MainPageBookResponse> books;

    public BookListAdapter(Activity activity, ArrayList<MainPageBookResponse> books) {
        this.activity = activity;
        this.books = books;
    }

    @Override
    public SeperatBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the activity also goes
        // to the holder.
        return new SeperatBookViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_category_book, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(SeperatBookViewHolder holder, int position) {
        MainPageBookResponse book = books.get(position);
        holder.setBook(book);
        holder.text.setText(book.getTitle());
        // A missing rating shows as zero stars instead of failing on unboxing; 4.5 becomes 4.5f.
        Double rating = book.getAverageRating();
        holder.rate.setRating(rating == null ? 0f : rating.floatValue());
    }

    @Override
    public int getItemCount() {
        // The size comes from the shared list, so changes to it need a notify call before the view
        // shows them.
        return books.size();
    }
}
