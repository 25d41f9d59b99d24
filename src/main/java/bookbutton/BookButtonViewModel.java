package bookbutton;

import app.bookbutton.BookButtonTarget;

import com.bellador.app.model.common.DownloadableBookEnforcer;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.LocalBook;

/**
 * The state behind a ReadOrDownloadBookButton: the bound book and its edition facts (filled by
 * bindBook), and what observe finds on the device. busy is set while a tap's work runs and cleared
 * when the button is bound again.
 */
public final class BookButtonViewModel {
    public DownloadableBookEnforcer enforcer;
    public boolean isElectronicZip;
    public double price;
    public boolean isPublicDomain;
    public Long bookId;
    public boolean isPurchased;
    public boolean isLocallyStored;
    public boolean busy;

    public boolean isBusy() {
        return busy;
    }

    /**
     * A free book (public domain at price 0) counts as purchased; the book is stored when its full
     * file or its sample is on the device. The button of target then shows the matching state, the
     * read state for a stored book.
     */
    public void observe(BookButtonTarget target) {
        busy = false;
        isPurchased = isPublicDomain && price == 0.0;
        LocalBook local = null;
        try {
            local = bookId == null ? null : BelladorDB.localBookStore.getLocalBook(bookId);
        } catch (Exception e) {
            // No signed-in user yet, so no local library to look in.
        }
        isLocallyStored = local != null && (local.isFileDownloaded() || local.isFileDownloadedAlt());
        target.button.setupUI(isLocallyStored);
    }
}
