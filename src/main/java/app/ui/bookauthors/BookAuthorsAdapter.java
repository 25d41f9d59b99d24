/*
 * Each row is a single text view created in code, with wrap-content size, 16 sp text and padding,
 * and its font is applied through the font helper. Binding reads the author at that position from
 * the list, whose size is also the item count, and sets both the row's text and its click target.
 */
package app.ui.bookauthors;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.book.navigation.AppNavigator;
import app.book.navigation.FontHelper;

import com.bellador.app.model.api.response.author.AuthorResponse;

import java.util.List;

/**
 * The authors of a book, one row each: the author's name, then the role when it is known (author,
 * translator ...). Tapping a row opens that writer's page.
 */
public final class BookAuthorsAdapter extends RecyclerView.Adapter<BookAuthorsAdapter.AuthorHolder> {
    public final List<AuthorResponse> authors;

    public BookAuthorsAdapter(List<AuthorResponse> authors) {
        this.authors = authors;
    }

    @Override
    public AuthorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setTextSize(16f);
        // Twelve density-independent pixels are converted to pixels, so at density 2.0 the padding
        // is 24 px on each side.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTag(parent.getContext().getString(com.bellador.app.R.string.font_roman));
        FontHelper.applyToTagView(row);
        return new AuthorHolder(row);
    }

    @Override
    public void onBindViewHolder(AuthorHolder holder, int position) {
        AuthorResponse author = authors.get(position);
        String role = author.getRoleString();
        // A null or empty role shows the bare name; otherwise a name X with the role translator
        // reads "X (translator)".
        holder.name.setText(role == null || role.isEmpty() ? author.getName() : author.getName() + " (" + role + ")");
        // The listener is set again on every bind, replacing the one from the row's earlier
        // position, so a recycled row opens the author it now shows.
        holder.name.setOnClickListener(v -> AppNavigator.openWriterPage(v.getContext(), author.getId()));
    }

    @Override
    public int getItemCount() {
        return authors.size();
    }

    public static final class AuthorHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public AuthorHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
