package formatting;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.model.common.DownloadableBook;
import com.bellador.app.model.common.DownloadableBookEnforcer;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.LocalBook;
import com.google.gson.Gson;

import app.listeners.AuthListener;
import app.ui.common.DownloadBookStarterKt;

import kotlin.jvm.internal.Ref;

/** Book opening and value formatting used by the reader bridge. */
public final class Formatting {
    private Formatting() {
    }

    /**
     * Opens the book when its stored copy is downloaded, else records it and queues its download
     * (see downloadBookJob). The stored row is looked up by id; a book with no row starts from an
     * empty one. authBlock, when given, hears whether the book was opened.
     */
    public static void openBook(FragmentActivity activity, DownloadableBookEnforcer bookEnforcer, boolean toast, AuthListener authBlock) {
        DownloadableBook book = bookEnforcer.toDownloadableBook();
        LocalBook localBook = BelladorDB.localBookStore.getLocalBook(book.getBookId());
        if (localBook == null) {
            localBook = new LocalBook();
        }
        DownloadBookStarterKt.downloadBookStarter(localBook, activity, authBlock, new Ref.BooleanRef(), book, toast);
    }

    /** The value as JSON, as stored in a member preference. */
    public static String formatValue(Object value) {
        return new Gson().toJson(value);
    }
}
