package app.billing;

import com.bellador.reader.model.db.PageBookMark;

import java.util.Collections;

/**
 * DAO of the bookmarks table. BookDatabase_Impl sets its database, its insertion (initAction) and
 * deletion (cleanupAction) adapters and its two sync statements.
 */
public final class BookmarkDao extends ReaderBookDao {

    public BookmarkDao() {
        super("bookmarks");
    }

    public void insert(PageBookMark bookmark) {
        insertBookInfoSimple(Collections.singletonList(bookmark));
    }

    public void update(PageBookMark bookmark) {
        exec("UPDATE `bookmarks` SET `stamp` = ?, `chapter_number` = ?, `isSynced` = ? WHERE `start_index` = ?",
                bookmark.timeStamp, bookmark.chapterNumber, bookmark.isSynced ? 1 : 0, bookmark.index);
    }
}
