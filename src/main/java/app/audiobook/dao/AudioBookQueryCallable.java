/*
 * Runs a prepared Room query against the DAO's database and turns the cursor rows into audiobook
 * items or chapter entities. The kind field picks the mapping: kind 0 returns a list of
 * AudioBookItem, kind 1 one item or null, and every other kind a list of ChapterEntity. Both book
 * mappings work in two passes inside one transaction. The first pass gathers each distinct bookId
 * into two LongKeyedMaps, which the DAO's loadChaptersByBookId and loadAudioBookProgress then
 * fill; the second pass builds each item from its row plus those maps. Kinds 1 and 2 release the
 * query after closing the cursor, while kinds 0 and 3 release it in finalize().
 */
package app.audiobook.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import collection.LongKeyedMap;

import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.ChapterEntity;

import app.model.audiobook.AudioBookItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The Callable is raw, so call() returns Object; callers must cast the result to ArrayList or
 * AudioBookItem to match the kind they built with.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AudioBookQueryCallable implements Callable {
    // Fixed at construction, this chooses both the branch call() takes and whether finalize() or
    // the query path releases the query.
    public final int kind;
    // Supplies the RoomDatabase for the transaction and the two loaders that fill the relation
    // maps.
    public final AudioBookDaoImpl dao;
    public final RoomSQLiteQuery query;

    // Arguments come in the order dao, query, kind, which differs from the field order, so check
    // the third argument when adding a kind.
    public AudioBookQueryCallable(AudioBookDaoImpl audioBookDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.dao = audioBookDao;
        this.query = roomSQLiteQuery;
    }

    // For kinds 0 and 3 the query is released only here, because their query paths close the
    // cursor but never call release().
    @Override
    public final void finalize() throws Throwable {
        int i = this.kind;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        switch (i) {
            case 0:
                roomSQLiteQuery.release();
                return;
            case 3:
                roomSQLiteQuery.release();
                return;
            // Kinds 1 and 2 already released their query after the cursor was closed, so they only
            // chain to the superclass.
            default:
                super.finalize();
                return;
        }
    }

    // Kinds 0, 2 and any unlisted kind all go through runQuery(), which uses its book branch only
    // for kind 0 and its chapter branch for everything else.
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return runQuery();
            case 1:
                // Stays null when the cursor has no rows, so kind 1 returns null for a missing
                // book rather than throwing.
                AudioBookItem audioBookItem = null;
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                AudioBookDaoImpl audioBookDao = this.dao;
                RoomDatabase __db = audioBookDao.database;
                // The main query and the two relation loads run in one transaction, so the
                // chapters and progress match the book rows read in the same call.
                __db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(__db, roomSQLiteQuery, true, null);
                    try {
                        // A missing column throws here, before any row is read; the finally blocks
                        // still close the cursor, release the query and end the transaction.
                        int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
                        int _cursorIndexOfEditionId = CursorUtil.getColumnIndexOrThrow(cursor, "editionId");
                        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
                        int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
                        int _cursorIndexOfMainAuthorName = CursorUtil.getColumnIndexOrThrow(cursor, "mainAuthorName");
                        int _cursorIndexOfMainAuthorId = CursorUtil.getColumnIndexOrThrow(cursor, "mainAuthorId");
                        int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(cursor, "publisherName");
                        int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(cursor, "publisherId");
                        int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
                        int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                        int _cursorIndexOfParentCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "parentCategoryName");
                        int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "parentCategoryId");
                        int _cursorIndexOfNarratorName = CursorUtil.getColumnIndexOrThrow(cursor, "narratorName");
                        int _cursorIndexOfNarratorId = CursorUtil.getColumnIndexOrThrow(cursor, "narratorId");
                        int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int _cursorIndexOfIsSample = CursorUtil.getColumnIndexOrThrow(cursor, "isSample");
                        int _cursorIndexOfBookVersion = CursorUtil.getColumnIndexOrThrow(cursor, "bookVersion");
                        int _cursorIndexOfDownloadTimeMillis = CursorUtil.getColumnIndexOrThrow(cursor, "downloadTimeMillis");
                        // Maps each bookId to its chapter list; the DAO loader fills these lists
                        // in place.
                        LongKeyedMap _collectionChapterEntity = new LongKeyedMap();
                        // Maps each bookId to its progress entity; each key starts with a null
                        // value for the loader to replace.
                        LongKeyedMap _collectionThisPlayingBookProgress = new LongKeyedMap();
                        // First pass: all rows are scanned, even though only the first becomes the
                        // result, so relations are loaded for every book the query returned.
                        while (cursor.moveToNext()) {
                            long _tmpKey = cursor.getLong(_cursorIndexOfBookId);
                            // With duplicate bookIds, e.g. rows 7, 7, 9, only two lists are
                            // created, and both rows for 7 later share the same list object.
                            if (!_collectionChapterEntity.containsKey(_tmpKey)) {
                                _collectionChapterEntity.put(_tmpKey, new ArrayList<ChapterEntity>());
                            }
                            // Putting null just records the key; a repeated bookId overwrites null
                            // with null.
                            _collectionThisPlayingBookProgress.put(cursor.getLong(_cursorIndexOfBookId), null);
                        }
                        // Rewinds to before the first row so a later pass starts clean after the
                        // loaders have run.
                        cursor.moveToPosition(-1);
                        // Both loaders must run after the key pass and before any item is built,
                        // since the items read their values straight from these maps.
                        audioBookDao.loadChaptersByBookId(_collectionChapterEntity);
                        audioBookDao.loadAudioBookProgress(_collectionThisPlayingBookProgress);
                        // Only the first row is mapped; for rows with bookIds 3, 5 and 8 the
                        // relations of all three were loaded, but only book 3 is returned.
                        if (cursor.moveToFirst()) {
                            long _tmpBookId = cursor.getLong(_cursorIndexOfBookId);
                            long _tmpEditionId = cursor.getLong(_cursorIndexOfEditionId);
                            String _tmpTitle = cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle);
                            String _tmpAuthorName = cursor.isNull(_cursorIndexOfAuthorName) ? null : cursor.getString(_cursorIndexOfAuthorName);
                            Long _tmpAuthorId = null;
                            if (!cursor.isNull(_cursorIndexOfAuthorId)) {
                                _tmpAuthorId = Long.valueOf(cursor.getLong(_cursorIndexOfAuthorId));
                            }
                            String _tmpMainAuthorName = cursor.isNull(_cursorIndexOfMainAuthorName) ? null : cursor.getString(_cursorIndexOfMainAuthorName);
                            Long _tmpMainAuthorId = null;
                            if (!cursor.isNull(_cursorIndexOfMainAuthorId)) {
                                _tmpMainAuthorId = Long.valueOf(cursor.getLong(_cursorIndexOfMainAuthorId));
                            }
                            String _tmpPublisherName = cursor.isNull(_cursorIndexOfPublisherName) ? null : cursor.getString(_cursorIndexOfPublisherName);
                            String _tmpCategoryName = cursor.isNull(_cursorIndexOfCategoryName) ? null : cursor.getString(_cursorIndexOfCategoryName);
                            String _tmpCategoryName2 = cursor.isNull(_cursorIndexOfParentCategoryName) ? null : cursor.getString(_cursorIndexOfParentCategoryName);
                            String _tmpNarratorName = cursor.isNull(_cursorIndexOfNarratorName) ? null : cursor.getString(_cursorIndexOfNarratorName);
                            String _tmpCover = cursor.isNull(_cursorIndexOfCover) ? null : cursor.getString(_cursorIndexOfCover);
                            String _tmpType = cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType);
                            // isSample is stored as an integer, and any nonzero value counts as
                            // true, so 1 gives true and 0 gives false.
                            boolean z = cursor.getInt(_cursorIndexOfIsSample) != 0;
                            int _tmpBookVersion = cursor.getInt(_cursorIndexOfBookVersion);
                            long _tmpDownloadTimeMillis = cursor.getLong(_cursorIndexOfDownloadTimeMillis);
                            // The nullable id columns are boxed inline: each becomes null when its
                            // column is SQL NULL, and otherwise a Long.
                            AudioBookEntity _tmpBookEntity = new AudioBookEntity(_tmpBookId, _tmpEditionId, _tmpTitle, _tmpAuthorName, _tmpAuthorId, _tmpMainAuthorName, _tmpMainAuthorId, _tmpPublisherName, cursor.isNull(_cursorIndexOfPublisherId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfPublisherId)), _tmpCategoryName, cursor.isNull(_cursorIndexOfCategoryId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfCategoryId)), _tmpCategoryName2, cursor.isNull(_cursorIndexOfParentCategoryId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfParentCategoryId)), _tmpNarratorName, cursor.isNull(_cursorIndexOfNarratorId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfNarratorId)), _tmpCover, _tmpType, z, _tmpBookVersion, _tmpDownloadTimeMillis);
                            // The first pass gave every bookId a list, so a book with no chapters
                            // gets an empty list instead of null, unless the loader replaced the
                            // entry.
                            ArrayList<ChapterEntity> _tmpChapterEntity = (ArrayList<ChapterEntity>) _collectionChapterEntity.get(cursor.getLong(_cursorIndexOfBookId));
                            // Stays null unless loadAudioBookProgress replaced the placeholder for
                            // this bookId.
                            AudioBookProgressEntity _tmpThisPlayingBookProgress = (AudioBookProgressEntity) _collectionThisPlayingBookProgress.get(cursor.getLong(_cursorIndexOfBookId));
                            AudioBookItem audioBookItem2 = new AudioBookItem(_tmpBookEntity, _tmpChapterEntity, _tmpThisPlayingBookProgress);
                            audioBookItem = audioBookItem2;
                        }
                        // Only reached when no exception occurred; endTransaction below commits if
                        // this mark is set and rolls back otherwise.
                        __db.setTransactionSuccessful();
                        return audioBookItem;
                    } finally {
                        // The cursor is closed before the query is released, and both happen
                        // before the transaction ends in the outer finally.
                        cursor.close();
                        roomSQLiteQuery.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            // Kind 2 takes the chapter branch of runQuery(), which releases the query in its
            // finally block.
            case 2:
                return runQuery();
            // Kind 3 and any other kind also take the chapter branch; kind 3 is released later in
            // finalize().
            default:
                return runQuery();
        }
    }

    // Kind 0 yields a list of AudioBookItem and every other kind a list of ChapterEntity.
    public final ArrayList runQuery() {
        switch (this.kind) {
            case 0:
                // Same two-pass relation loading as kind 1 in call(), but every row becomes an
                // item.
                RoomDatabase __db = this.dao.database;
                __db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(__db, this.query, true, null);
                    try {
                        int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
                        int _cursorIndexOfEditionId = CursorUtil.getColumnIndexOrThrow(_cursor, "editionId");
                        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
                        int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
                        int _cursorIndexOfMainAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "mainAuthorName");
                        int _cursorIndexOfMainAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainAuthorId");
                        int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherName");
                        int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
                        int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                        int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                        int _cursorIndexOfParentCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryName");
                        int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryId");
                        int _cursorIndexOfNarratorName = CursorUtil.getColumnIndexOrThrow(_cursor, "narratorName");
                        int _cursorIndexOfNarratorId = CursorUtil.getColumnIndexOrThrow(_cursor, "narratorId");
                        int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        int _cursorIndexOfIsSample = CursorUtil.getColumnIndexOrThrow(_cursor, "isSample");
                        int _cursorIndexOfBookVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "bookVersion");
                        int _cursorIndexOfDownloadTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTimeMillis");
                        LongKeyedMap _collectionChapterEntity = new LongKeyedMap();
                        LongKeyedMap _collectionThisPlayingBookProgress = new LongKeyedMap();
                        // First pass only collects keys; no items are built until the loaders have
                        // filled the maps.
                        while (_cursor.moveToNext()) {
                            long _tmpKey = _cursor.getLong(_cursorIndexOfBookId);
                            if (!_collectionChapterEntity.containsKey(_tmpKey)) {
                                _collectionChapterEntity.put(_tmpKey, new ArrayList<ChapterEntity>());
                            }
                            _collectionThisPlayingBookProgress.put(_cursor.getLong(_cursorIndexOfBookId), null);
                        }
                        // Required here, because the first loop left the cursor after the last row
                        // and the second loop starts with moveToNext().
                        _cursor.moveToPosition(-1);
                        this.dao.loadChaptersByBookId(_collectionChapterEntity);
                        this.dao.loadAudioBookProgress(_collectionThisPlayingBookProgress);
                        // Sized to the row count, so a query returning 12 books allocates room for
                        // 12 items up front.
                        ArrayList arrayList = new ArrayList(_cursor.getCount());
                        // Second pass: each row is paired with the chapter list and progress
                        // stored under its bookId, so rows sharing a bookId also share one list.
                        while (_cursor.moveToNext()) {
                            long _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
                            long _tmpEditionId = _cursor.getLong(_cursorIndexOfEditionId);
                            String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                            String _tmpAuthorName = _cursor.isNull(_cursorIndexOfAuthorName) ? null : _cursor.getString(_cursorIndexOfAuthorName);
                            Long _tmpAuthorId = _cursor.isNull(_cursorIndexOfAuthorId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfAuthorId));
                            String _tmpMainAuthorName = _cursor.isNull(_cursorIndexOfMainAuthorName) ? null : _cursor.getString(_cursorIndexOfMainAuthorName);
                            Long _tmpMainAuthorId = _cursor.isNull(_cursorIndexOfMainAuthorId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMainAuthorId));
                            String _tmpPublisherName = _cursor.isNull(_cursorIndexOfPublisherName) ? null : _cursor.getString(_cursorIndexOfPublisherName);
                            Long _tmpPublisherId = _cursor.isNull(_cursorIndexOfPublisherId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfPublisherId));
                            String _tmpCategoryName = _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName);
                            Long _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCategoryId));
                            String _tmpCategoryName2 = _cursor.isNull(_cursorIndexOfParentCategoryName) ? null : _cursor.getString(_cursorIndexOfParentCategoryName);
                            Long _tmpParentCategoryId = _cursor.isNull(_cursorIndexOfParentCategoryId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfParentCategoryId));
                            String _tmpNarratorName = _cursor.isNull(_cursorIndexOfNarratorName) ? null : _cursor.getString(_cursorIndexOfNarratorName);
                            Long _tmpNarratorId = _cursor.isNull(_cursorIndexOfNarratorId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfNarratorId));
                            String _tmpCover = _cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover);
                            String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                            // A nonzero integer means the book is a sample.
                            boolean z4 = _cursor.getInt(_cursorIndexOfIsSample) != 0;
                            int _tmpBookVersion = _cursor.getInt(_cursorIndexOfBookVersion);
                            long _tmpDownloadTimeMillis = _cursor.getLong(_cursorIndexOfDownloadTimeMillis);
                            AudioBookEntity _tmpBookEntity = new AudioBookEntity(_tmpBookId, _tmpEditionId, _tmpTitle, _tmpAuthorName, _tmpAuthorId, _tmpMainAuthorName, _tmpMainAuthorId, _tmpPublisherName, _tmpPublisherId, _tmpCategoryName, _tmpCategoryId, _tmpCategoryName2, _tmpParentCategoryId, _tmpNarratorName, _tmpNarratorId, _tmpCover, _tmpType, z4, _tmpBookVersion, _tmpDownloadTimeMillis);
                            ArrayList<ChapterEntity> _tmpChapterEntity = (ArrayList<ChapterEntity>) _collectionChapterEntity.get(_cursor.getLong(_cursorIndexOfBookId));
                            AudioBookProgressEntity _tmpThisPlayingBookProgress = (AudioBookProgressEntity) _collectionThisPlayingBookProgress.get(_cursor.getLong(_cursorIndexOfBookId));
                            arrayList.add(new AudioBookItem(_tmpBookEntity, _tmpChapterEntity, _tmpThisPlayingBookProgress));
                        }
                        // Marks the transaction for commit only after every row has been mapped
                        // without error.
                        __db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // Only the cursor is closed here; for kind 0 the query stays open until
                        // finalize() releases it.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            // The chapter query runs outside any transaction because it loads no relations.
            default:
                Cursor _cursor2 = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor2, "chapterId");
                    int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor2, "chapterNumber");
                    int _cursorIndexOfBookId3 = CursorUtil.getColumnIndexOrThrow(_cursor2, "bookId");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor2, "name");
                    int _cursorIndexOfLengthInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor2, "lengthInSeconds");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor2, "url");
                    int _cursorIndexOfSavedFileName = CursorUtil.getColumnIndexOrThrow(_cursor2, "savedFileName");
                    int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor2, "extension");
                    int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor2, "isLocked");
                    // Returns an empty list, not null, when the query matches no chapters.
                    ArrayList arrayList2 = new ArrayList(_cursor2.getCount());
                    while (_cursor2.moveToNext()) {
                        long _tmpChapterId = _cursor2.getLong(_cursorIndexOfChapterId);
                        int _tmpChapterNumber = _cursor2.getInt(_cursorIndexOfChapterNumber);
                        long _tmpBookId2 = _cursor2.getLong(_cursorIndexOfBookId3);
                        String _tmpName = _cursor2.isNull(_cursorIndexOfName) ? null : _cursor2.getString(_cursorIndexOfName);
                        // Chapter length is read as a double, so fractional seconds such as 93.5
                        // survive.
                        double _tmpLengthInSeconds = _cursor2.getDouble(_cursorIndexOfLengthInSeconds);
                        String _tmpUrl = _cursor2.isNull(_cursorIndexOfUrl) ? null : _cursor2.getString(_cursorIndexOfUrl);
                        String _tmpSavedFileName = _cursor2.isNull(_cursorIndexOfSavedFileName) ? null : _cursor2.getString(_cursorIndexOfSavedFileName);
                        String _tmpExtension = _cursor2.isNull(_cursorIndexOfExtension) ? null : _cursor2.getString(_cursorIndexOfExtension);
                        // isLocked uses the same rule as isSample: nonzero maps to true.
                        arrayList2.add(new ChapterEntity(_tmpChapterId, _tmpChapterNumber, _tmpBookId2, _tmpName, _tmpLengthInSeconds, _tmpUrl, _tmpSavedFileName, _tmpExtension, _cursor2.getInt(_cursorIndexOfIsLocked) != 0));
                    }
                    return arrayList2;
                } finally {
                    // The cursor closes whether mapping finished or threw.
                    _cursor2.close();
                    // Kind 2 releases its query here; the others are released elsewhere.
                    if (this.kind == 2) {
                        this.query.release();
                    }
                }
        }
    }
}
