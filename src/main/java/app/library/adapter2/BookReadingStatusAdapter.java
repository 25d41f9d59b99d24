package app.library.adapter2;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.author.AuthorResponse;
import com.bellador.app.model.api.response.book.BookResponse;
import com.bellador.app.model.api.response.book.extra.EditionResponse;
import com.bellador.app.ui.custom_view.bellador.book.BookReadingStatusItemView;

import app.adapter2.ListBaseAdapter;
import app.book.navigation.FontHelper;

import glide.GlideRequests;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds BookResponse items into item_book_reading_status rows, styling the title and cover by
 * whether the book is readable.
 */
public final class BookReadingStatusAdapter extends ListBaseAdapter {
    @Override
    public final void bindView(View view, int i, Object obj) {
        BookResponse bookResponse = (BookResponse) obj;
        FontHelper.applyToViewGroup((ViewGroup) view);
        BookReadingStatusItemView bookReadingStatusItemView = (BookReadingStatusItemView) view;
        Intrinsics.checkNotNullParameter(bookResponse, "book");
        ImageView cover = bookReadingStatusItemView.image;
        Intrinsics.checkNotNull(cover);
        com.bumptech.glide.m_2 requestBuilder = ((GlideRequests) Glide.with(cover)).v(bookResponse.getCoverImageUrl());
        ImageView coverView = bookReadingStatusItemView.image;
        Intrinsics.checkNotNull(coverView);
        requestBuilder.J(coverView);
        TextView title = bookReadingStatusItemView.title;
        Intrinsics.checkNotNull(title);
        title.setText(bookResponse.getTitle());
        // Both branches set the title size and the cover filter. This way a reused row never keeps
        // the other state's styling: readable books get a 17sp title and no filter, others get
        // 14sp.
        if (bookResponse.isReadable()) {
            TextView title2 = bookReadingStatusItemView.title;
            Intrinsics.checkNotNull(title2);
            title2.setTextSize(17.0f);
            ImageView image = bookReadingStatusItemView.image;
            Intrinsics.checkNotNull(image);
            image.setColorFilter(null);
        } else {
            TextView title3 = bookReadingStatusItemView.title;
            Intrinsics.checkNotNull(title3);
            title3.setTextSize(14.0f);
            // Unreadable books get a grayscale cover
            ColorMatrix colorMatrix = new ColorMatrix();
            // Saturation 0 maps every pixel to its luminance, which removes all colour.
            colorMatrix.setSaturation(0.0f);
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            ImageView image2 = bookReadingStatusItemView.image;
            Intrinsics.checkNotNull(image2);
            image2.setColorFilter(colorMatrixColorFilter);
        }
        AuthorResponse mainAuthor = AuthorResponse.Companion.getMainAuthor(bookResponse.getAuthors());
        if (mainAuthor != null) {
            TextView author = bookReadingStatusItemView.author;
            Intrinsics.checkNotNull(author);
            author.setText(mainAuthor.getName());
        } else {
            TextView emptyAuthor = bookReadingStatusItemView.author;
            Intrinsics.checkNotNull(emptyAuthor);
            emptyAuthor.setText("");
        }
        bookResponse.getAverageRating();
        float averageRating = (float) bookResponse.getAverageRating();
        // A rating of exactly 0 counts as no rating: the icon is GONE (8) and the text is cleared.
        // Otherwise the icon is VISIBLE (0) and the text has one decimal, so 4.25 shows as "4.3".
        if (averageRating == 0.0f) {
            ImageView rating_icon = bookReadingStatusItemView.rating_icon;
            Intrinsics.checkNotNull(rating_icon);
            rating_icon.setVisibility(View.GONE);
            TextView rating = bookReadingStatusItemView.rating;
            Intrinsics.checkNotNull(rating);
            rating.setText("");
        } else {
            ImageView rating_icon2 = bookReadingStatusItemView.rating_icon;
            Intrinsics.checkNotNull(rating_icon2);
            rating_icon2.setVisibility(View.VISIBLE);
            TextView rating2 = bookReadingStatusItemView.rating;
            Intrinsics.checkNotNull(rating2);
            // Locale.ENGLISH keeps a dot as the decimal separator and Latin digits, whatever the
            // device locale.
            String format = String.format(Locale.ENGLISH, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(averageRating)}, 1));
            rating2.setText(format);
        }
        FontHelper.applyToViewGroup(bookReadingStatusItemView.root);
        TextView book_page_number = bookReadingStatusItemView.book_page_number;
        Intrinsics.checkNotNull(book_page_number);
        EditionResponse editionInfo = bookResponse.getEditionInfo();
        // The Arabic label is followed by the page count of the book's edition.
        book_page_number.setText("عدد الصفحات : " + (editionInfo != null ? editionInfo.getPageCount() : null));
    }

    @Override
    public final View newView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.item_book_reading_status, viewGroup, false);
    }

    public BookReadingStatusAdapter(Context context) {
        super(context);
    }
}
