/*
 * Shows one TopQuote passed in the fragment's arguments: the book cover, title, author, average
 * rating and the quote itself. onCreate reads the quote, onCreateView inflates and binds the views
 * and applies fonts, and onViewCreated fills them. onDestroyView releases the bindings. Arguments
 * with EXTRA_ITEM must be present before the view is created, because onViewCreated reads topQuote
 * without a null check.
 */
package com.bellador.app.ui.fragments.book;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;

import app.book.navigation.FontHelper;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book.quote.TopQuote;
import com.bellador.app.ui.custom_view.bellador.book.BookQuoteLayoutView;
import com.bumptech.glide.Glide;

import glide.GlideRequests;

import java.util.Locale;

public class QuoteDetailsFragment extends Fragment {
    /**
     * Read from the EXTRA_ITEM argument in onCreate; it stays null when the fragment has no
     * arguments.
     */
    public TopQuote topQuote;
    @BindView(R.id.image)
    ImageView bookImage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.rateCount)
    TextView rateCount;
    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.layout_quote_details)
    BookQuoteLayoutView bookQuoteLayoutView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so it only lives
     * as long as the view.
     */
    private Unbinder unbinder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            topQuote = getArguments().getParcelable("EXTRA_ITEM");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_quote_details, container, false);
        unbinder = ButterKnife.bind(this, root);
        FontHelper.applyToViewGroup((ViewGroup) root);
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // With no book info the view fields stay as inflated and the quote itself is not bound.
        if (topQuote.getBookInfo() != null) {
            ((GlideRequests) Glide.with(bookImage))
                    .load(topQuote.getBookInfo().getCoverImageUrl())
                    .placeholder(R.drawable.bellador_placeholder_book)
                    .error(R.drawable.bellador_placeholder_book)
                    .override((int) getResources().getDimension(R.dimen.book_width_small),
                            (int) getResources().getDimension(R.dimen.book_height_small))
                    .into(bookImage);

            title.setText(topQuote.getBookInfo().getTitle());
            author.setText(topQuote.getAuthorName());
            // Formatted with Locale.US, so the decimal separator is always a dot. For example, 4.0
            // shows as "4.00".
            rateCount.setText(String.format(Locale.US, "%.2f", topQuote.getBookInfo().getAverageRating()));
            // A rating of 0 or below hides the number instead of showing "0.00"; the rating bar
            // below is still set.
            if (topQuote.getBookInfo().getAverageRating() > 0) {
                rateCount.setVisibility(View.VISIBLE);
            } else {
                rateCount.setVisibility(View.GONE);
            }
            ratingBar.setRating(((float) topQuote.getBookInfo().getAverageRating()));

            // Marks the quote as opened from the book details screen, with no further source
            // details.
            ActionSource readerSource = new ActionSource(ActionSourceScreen.book_details_screen, null, null);
            bookQuoteLayoutView.bindQuote(topQuote, true, readerSource);
        }
    }
}
