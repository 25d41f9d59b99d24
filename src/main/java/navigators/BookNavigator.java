package navigators;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bookdetails2.BookDetailsFragment;
import app.parcel.ActionSource;
import subscription.SubscribeLauncher;

/** The book-details and subscribe screens as the navigation helpers open them. */
public final class BookNavigator {
    private BookNavigator() {
    }

    /** Opens the details screen of the book with the given id, as a book of a profile list. */
    public static void openBook(FragmentActivity activity, String bookId) {
        app.book.navigation.AppNavigator.openBookDetails(activity, new ActionSource(app.parcel.ActionSourceScreen.profile_page), bookId, false);
    }

    /** The subscribe screen; mask bits 4, 8 and 16 reset the last three values to their defaults. */
    public static void openSubscription(FragmentActivity activity, ActionSource actionSource, boolean isZaltevexOnlyOption,
            String promoCode, boolean isAutoPromoCode, int mask) {
        SubscribeLauncher.open(activity, actionSource, isZaltevexOnlyOption, promoCode, isAutoPromoCode, mask);
    }

    /**
     * The details screen of a book, with the arguments BookDetailsFragment reads. The title and cover
     * are not among them: the screen loads the book by its id.
     */
    public static Fragment newBookDetailsFragment(long bookId, String title, String cover, ActionSource actionSource) {
        BookDetailsFragment fragment = new BookDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bookIdArg", String.valueOf(bookId));
        bundle.putParcelable("bookOpenArg", actionSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The see-more page of a book list, with the arguments SeeMoreFragment reads. */
    public static Fragment createSeeMoreFragment(long listId, String title, String desc, ActionSource actionSource) {
        app.booklist.page.SeeMoreFragment fragment = new app.booklist.page.SeeMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("LIST_ID", listId);
        bundle.putString("TITLE_ARG", title);
        bundle.putString("DESC_ARG", desc);
        bundle.putParcelable("listOpenSourceArg", actionSource);
        fragment.setArguments(bundle);
        return fragment;
    }
}
