/*
 * A bare RecyclerView holder that sets no fields itself, so its public binding, book response and
 * view fields start null.
 */
package app.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RatingBinding;

import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;

public final class BookViewHolder extends RecyclerView.ViewHolder {
    public RatingBinding binding;
    public MainPageBookResponse bookResponse;
    public View view;

    public BookViewHolder(View view) {
        super(view);
    }
}
