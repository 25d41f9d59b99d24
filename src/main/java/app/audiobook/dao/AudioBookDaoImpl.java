/*
 * Room data access for audio books. The two insert methods wrap a list in an InsertListCallable
 * and run it through CoroutinesRoom. The two load methods fill LongSparseArray maps keyed by
 * bookId, one with progress rows and one with chapter lists. The constructor builds two
 * EntityInsertAdapter and two SharedUpdateStatement instances, told apart only by their mode
 * number, and the callables in this package reach them and the database through these public
 * fields. The load methods only fill keys the caller has already put in the map.
 */
package app.audiobook.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.ChapterEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AudioBookDaoImpl implements AudioBookDao {
    // The callables in this package open their transactions on this field; the other two database
    // fields hold the same instance.
    public final RoomDatabase __db;

    // The same database under the names the loaders and repositories read.
    public final RoomDatabase database;

    public final RoomDatabase db;

    // In EntityInsertAdapter, mode 0 binds AudioBookEntity rows into `audio_books` and mode 1
    // binds ChapterEntity rows into `chapters`.
    public final EntityInsertAdapter __insertAdapterOfAudioBookEntity;

    public final EntityInsertAdapter __insertAdapterOfChapterEntity;

    // Mode 0 is the DELETE of one `audio_books` row by bookId; StatementCallable mode 0 binds and
    // runs it.
    public final SharedUpdateStatement __preparedStmtOfClear;

    // Any non-zero mode gives the savedFileName UPDATE matched on bookId and chapterNumber, which
    // UpdateSavedFileCallable runs.
    public final SharedUpdateStatement __preparedStmtOfUpdateSavedFile;

    public AudioBookDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.database = __db;
        this.db = __db;
        this.__insertAdapterOfAudioBookEntity = new EntityInsertAdapter(__db, 0);
        this.__insertAdapterOfChapterEntity = new EntityInsertAdapter(__db, 1);
        this.__preparedStmtOfClear = new SharedUpdateStatement(__db, 0);
        this.__preparedStmtOfUpdateSavedFile = new SharedUpdateStatement(__db, 1);
    }

    @Override
    public Object insertAudioBooks(final List<AudioBookEntity> books, final Continuation<? super Unit> $completion) {
        // The true flag tells Room's coroutine runner to treat the work as a transaction, and the
        // callable also opens its own, which nests inside it. The returned Object is Kotlin's
        // suspend result: either Unit or the suspension marker.
        return CoroutinesRoom.execute(__db, true, new InsertListCallable(this, books, 0), $completion);
    }

    @Override
    public Object insertChapters(final List<ChapterEntity> chapters, final Continuation<? super Unit> $completion) {
        // This follows the same path as insertAudioBooks, but mode 1 sends the list to the chapter
        // adapter, so the list must hold ChapterEntity objects or the cast in bind fails.
        return CoroutinesRoom.execute(__db, true, new InsertListCallable(this, chapters, 1), $completion);
    }

    // Gives each key of the map, a bookId, its `audio_book_progress` row; keys with no row keep
    // whatever value the caller put there.
    public final void loadAudioBookProgress(final LongSparseArray<AudioBookProgressEntity> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are fetched in batches
        if (_map.size() > 999) {
            // SQLite's default limit is 999 bound parameters per statement, so bigger maps go to
            // RelationUtil with a DualCallback in mode 0. The false flag says each key maps to a
            // single entity rather than a list.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, new DualCallback(this, 0));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `bookId`,`currentChapterId`,`lastListenedSecondsInChapter`,`lastListenedSecondsInBook`,`completionRate`,`updatedAt` FROM `audio_book_progress` WHERE `bookId` IN (");
        final int _inputSize = _map.size();
        // One placeholder is added per key, so three keys give `IN (?,?,?)`.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind indexes start at 1, and keys are bound in keyAt order, so keys 5, 9 and 12
        // go to indexes 1, 2 and 3.
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            final long _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        try (Cursor _cursor = DBUtil.query(__db, _stmt, false, null)) {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bookId");
            // With no `bookId` column in the result, no row can be matched back to a key, so the
            // map is left unchanged.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed indexes follow the column order of the SELECT above; reordering that
            // list means renumbering them.
            final int _cursorIndexOfBookId = 0;
            final int _cursorIndexOfCurrentChapterId = 1;
            final int _cursorIndexOfLastListenedSecondsInChapter = 2;
            final int _cursorIndexOfLastListenedSecondsInBook = 3;
            final int _cursorIndexOfCompletionRate = 4;
            final int _cursorIndexOfUpdatedAt = 5;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows for ids not in the map are skipped. put replaces the caller's value, so if
                // two rows share a bookId the later one wins.
                if (_map.containsKey(_tmpKey)) {
                    final long _tmpBookId;
                    _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
                    final int _tmpCurrentChapterId;
                    _tmpCurrentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
                    final long _tmpLastListenedSecondsInChapter;
                    _tmpLastListenedSecondsInChapter = _cursor.getLong(_cursorIndexOfLastListenedSecondsInChapter);
                    final long _tmpLastListenedSecondsInBook;
                    _tmpLastListenedSecondsInBook = _cursor.getLong(_cursorIndexOfLastListenedSecondsInBook);
                    final float _tmpCompletionRate;
                    _tmpCompletionRate = _cursor.getFloat(_cursorIndexOfCompletionRate);
                    final long _tmpUpdatedAt;
                    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    _map.put(_tmpKey, new AudioBookProgressEntity(_tmpBookId, _tmpCurrentChapterId, _tmpLastListenedSecondsInChapter, _tmpLastListenedSecondsInBook, _tmpCompletionRate, _tmpUpdatedAt));
                }
            }
        }
    }

    // Appends each `chapters` row to the list already stored under its bookId. The caller must put
    // a list, possibly empty, under every wanted key, because keys mapped to null are skipped.
    public final void loadChaptersByBookId(final LongSparseArray<ArrayList<ChapterEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are fetched in batches
        if (_map.size() > 999) {
            // Large maps get the same 999-parameter split as the progress loader. Here true marks
            // the values as collections, and DualCallback mode 1 handles the chunks.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, new DualCallback(this, 1));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `chapterId`,`chapterNumber`,`bookId`,`name`,`lengthInSeconds`,`url`,`savedFileName`,`extension`,`isLocked` FROM `chapters` WHERE `bookId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            final long _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        try (Cursor _cursor = DBUtil.query(__db, _stmt, false, null)) {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bookId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfChapterId = 0;
            final int _cursorIndexOfChapterNumber = 1;
            final int _cursorIndexOfBookId = 2;
            final int _cursorIndexOfName = 3;
            final int _cursorIndexOfLengthInSeconds = 4;
            final int _cursorIndexOfUrl = 5;
            final int _cursorIndexOfSavedFileName = 6;
            final int _cursorIndexOfExtension = 7;
            final int _cursorIndexOfIsLocked = 8;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // A null list means the bookId was not requested, so the row is dropped. Otherwise
                // chapters are appended in the order the cursor returns them, since the query has
                // no ORDER BY.
                final ArrayList<ChapterEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final ChapterEntity _item_1;
                    final long _tmpChapterId;
                    _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
                    final int _tmpChapterNumber;
                    _tmpChapterNumber = _cursor.getInt(_cursorIndexOfChapterNumber);
                    final long _tmpBookId;
                    _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
                    final String _tmpName;
                    // Nullable text columns are checked with isNull first, so a SQL NULL becomes a
                    // Java null in the entity.
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final double _tmpLengthInSeconds;
                    _tmpLengthInSeconds = _cursor.getDouble(_cursorIndexOfLengthInSeconds);
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    final String _tmpSavedFileName;
                    if (_cursor.isNull(_cursorIndexOfSavedFileName)) {
                        _tmpSavedFileName = null;
                    } else {
                        _tmpSavedFileName = _cursor.getString(_cursorIndexOfSavedFileName);
                    }
                    final String _tmpExtension;
                    if (_cursor.isNull(_cursorIndexOfExtension)) {
                        _tmpExtension = null;
                    } else {
                        _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                    }
                    final boolean _tmpIsLocked;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
                    // isLocked is stored as an integer and any non-zero value reads as true; the
                    // insert adapter writes 1 or 0.
                    _tmpIsLocked = _tmp != 0;
                    _item_1 = new ChapterEntity(_tmpChapterId, _tmpChapterNumber, _tmpBookId, _tmpName, _tmpLengthInSeconds, _tmpUrl, _tmpSavedFileName, _tmpExtension, _tmpIsLocked);
                    _tmpRelation.add(_item_1);
                }
            }
        }
    }
}
