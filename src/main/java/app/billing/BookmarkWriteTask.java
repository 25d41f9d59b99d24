/*
 * Writes one bookmark through the DAO inside a transaction. When kind is 0 the bookmark goes to
 * the insertion adapter; any other kind passes it to the deletion-or-update adapter. call runs the
 * write and returns Kotlin Unit, so the task fits any executor that takes a Callable.
 */
package app.billing;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.bellador.reader.model.db.PageBookMark;

import java.util.concurrent.Callable;

public final class BookmarkWriteTask implements Callable {
    // 0 inserts the bookmark; any other value passes it to the delete/update adapter.
    public final int kind;
    public final BookmarkDao dao;
    public final PageBookMark bookmark;

    public BookmarkWriteTask(BookmarkDao dao, PageBookMark bookmark, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.bookmark = bookmark;
    }

    /**
     * Both branches open a transaction, write, mark it successful and end it in finally, so an
     * exception from an adapter rolls the write back and reaches the caller of call.
     */
    public final kotlin.Unit runWrite() {
        switch (this.kind) {
            case 0:
                this.dao.database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) this.dao.insertionAdapter).insert(this.bookmark);
                    this.dao.database.setTransactionSuccessful();
                } finally {
                    this.dao.database.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            default:
                this.dao.database.beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) this.dao.deletionAdapter).handle(this.bookmark);
                    this.dao.database.setTransactionSuccessful();
                } finally {
                    this.dao.database.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both cases call runWrite, which does its own switch on kind, and return a fresh Unit,
        // discarding the Unit runWrite returns.
        switch (this.kind) {
            case 0:
                runWrite();
                return kotlin.Unit.INSTANCE;
            default:
                runWrite();
                return kotlin.Unit.INSTANCE;
        }
    }
}
