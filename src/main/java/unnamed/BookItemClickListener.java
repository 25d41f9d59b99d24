/*
 * On click, the view's context is resolved to an activity; only when that activity is a
 * FragmentActivity does the book at index open, tagged as coming from search.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.book.navigation.AppNavigator;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import com.bellador.app.model.api.response.book.BookResponse;

import java.util.List;

/** A suggestion row of the search screen: opens the details of the book at index of the suggested books. */
public final class BookItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final List<BookResponse> books;
    public final int index;

    public BookItemClickListener(Object owner, List<BookResponse> books, int index) {
        this.owner = owner;
        this.books = books;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Activity activity = app.util4.AppUtils.asActivity(v.getContext());
        if (activity instanceof FragmentActivity) {
            // The list is read at click time, so it must still hold index then or
            // IndexOutOfBoundsException follows.
            AppNavigator.showBookDetails((FragmentActivity) activity, books.get(index).getBookId(), new ActionSource(ActionSourceScreen.search));
        }
    }
}
