package app.callbacks3;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.o_2;

import app.audiobook.library.AudioBookLibraryFragment;
import app.book.navigation.AppNavigator;
import com.bellador.app.model.api.response.author.AuthorResponse;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.BookDetailsInfoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click action over two captured values; kind picks what they are and what runs.
 * 6: the transition effect (o_2) and its container: the effect's cancel hook, which drops the
 *    started transition's controller. 8: a callback and the download view that asked for it:
 *    runs the callback once the dialog is confirmed. 12: the audiobook library fragment and the
 *    tapped item: the book is not on the device, so loading shows while it is fetched.
 * 14: the details view and the main author: opens the author's page (nothing without an author).
 * 15: the details view and the book: opens the publisher's page.
 */
public final class ClickListenerWithArgs implements Function0<Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickListenerWithArgs(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 6: {
                o_2 operation = (o_2) first;
                ViewGroup container = (ViewGroup) second;
                // Level 2 is Log.VERBOSE.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Cancelling transition of container " + container);
                }
                operation.q = null;
                break;
            }
            case 8:
                ((Function0) first).invoke();
                break;
            case 12:
                ((AudioBookLibraryFragment) first).showLoading(false);
                break;
            case 14: {
                BookDetailsInfoView view = (BookDetailsInfoView) first;
                AuthorResponse author = (AuthorResponse) second;
                if (author != null) {
                    AppNavigator.openWriterPage(view.getContext(), author.getId());
                }
                break;
            }
            case 15: {
                BookDetailsInfoView view = (BookDetailsInfoView) first;
                BookInfoResponse book = (BookInfoResponse) second;
                AppNavigator.openPublisherPage(view.getContext(), book.gePublisherId());
                break;
            }
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
