/*
 * Reacts to a new rating by binding the fragment's book header view again. It uses the view
 * model's book details together with the new rating and keeps the header's existing rate listener.
 */
package addquote;

import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemViewSimple;
import com.bellador.app.ui.fragments.add.quote.AddQuotePostFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.rate.OnRatedListener;

public final class RatingChangeListener implements OnRatedListener {
    public final AddQuotePostFragment fragment;

    public RatingChangeListener(AddQuotePostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRated(float f) {
        int i = AddQuotePostFragment.DEFAULT_VALUE;
        AddQuotePostFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The header view is the root of the fragment's toggleBar binding. Each getBook() call
        // throws if the view model's book is still unset, so a rating that arrives before the book
        // loads fails here.
        BookHeaderItemViewSimple bookHeaderItemViewSimple = (BookHeaderItemViewSimple) fragment.bi.toggleBar.getRoot();
        Long bookId = fragment.getViewModel().getBook().getBookId();
        String authorName = fragment.getViewModel().getBook().getAuthorName();
        String title = fragment.getViewModel().getBook().getTitle();
        String coverImageUrl = fragment.getViewModel().getBook().getCoverImageUrl();
        // The float rating widens to a double with the same value, for example 3.5f becomes 3.5.
        double d = f;
        Double averageRating = fragment.getViewModel().getBook().getAverageRating();
        // A missing average rating falls back to 0.0, and a missing member count falls back to 0
        // further down, so bind always gets numbers.
        double doubleValue = averageRating != null ? averageRating.doubleValue() : 0.0d;
        Integer memberListing = fragment.getViewModel().getBook().getMemberListing();
        // The header's own current rateListener is passed back in, so binding again keeps the same
        // listener attached.
        bookHeaderItemViewSimple.bind(bookId, authorName, title, coverImageUrl, d, doubleValue, memberListing != null ? memberListing.intValue() : 0, ((BookHeaderItemViewSimple) fragment.bi.toggleBar.getRoot()).rateListener);
    }
}
