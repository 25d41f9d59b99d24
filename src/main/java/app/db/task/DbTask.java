/*
 * Runs one database job per instance, chosen by the integer kind, against a Room DAO held in
 * target, with its input held in argument. call() is the entry point. It handles kinds 3, 6 and 7
 * itself, sends read kinds to query() and write kinds to write(). query() maps cursor rows to
 * model objects, and write() wraps each insert, upsert or delete in a transaction. Read branches
 * close their cursor and release the RoomSQLiteQuery when done, except kind 3, whose query is
 * released in finalize(). Kind, target and argument must agree in type, or the casts throw
 * ClassCastException when call() runs.
 */
package app.db.task;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.audiobook.dao.AudioBookCacheDao;
import app.audiobook.dao.AudioBookDaoImpl;
import app.audiobook.dao.IdStatementDao;
import app.audiobook.relation.CachedSessionBundle;
import app.billing.BookmarkDao;
import app.billing.FormatDao;
import app.billing.HighlightDao;
import app.billing.IncludedLayouts;
import app.billing.ReaderBookDao;
import app.billing.PageDao;
import collection.LongKeyedMap;
import app.offline.dispatch.OfflineRequestDao;

import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookPreferencesEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedAudioRecordEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedListeningSessionEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedSliderJumpEntity;
import com.bellador.app.repo.local_db.room.MapTypeConverter;
import com.bellador.app.view_model.managment.offline_dispatcher.OfflineRequest;
import com.bellador.reader.model.db.BookDbInfo;
import com.bellador.reader.model.db.BookFormat;
import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.model.db.EventsFired;
import com.bellador.reader.model.db.Highlight;
import com.bellador.reader.model.db.PageBookMark;
import com.bellador.reader.model.db.UserPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

// One Callable for many small jobs (Room DAO queries and writes, billing and
// consent work); the kind picks which job call() runs.
public final class DbTask implements Callable {

    /**
     * Selects the branch in call(), query(), write() and finalize(). The same number means the
     * same job in all four; for example, kind 12 is a FormatDao insert in both call() and write().
     */
    public final int kind;
    /**
     * The DAO the job runs against. Its concrete type depends on kind and each branch casts it, so
     * a mismatched pair fails only on first use.
     */
    public final Object target;
    /**
     * The job's input: a RoomSQLiteQuery for reads, an entity or a list of entities for inserts,
     * and a list of start indices for kind 17. It is not final, so it can be replaced before
     * call() runs.
     */
    public Object argument;

    /**
     * Stores the three values without checking them; a wrong kind or argument type surfaces only
     * when call() runs.
     */
    public DbTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Read queries that return a list of rows.
    public final ArrayList query() {
        // Only kinds 10, 11, 13, 15, 16, 20 and 24 have their own branch. Each branch looks up its
        // column indices by name once, then walks the cursor building one model per row into a
        // list presized to the row count.
        switch (kind) {
            // Kind 10 loads listening sessions together with their audio records and slider jumps
            // as CachedSessionBundle objects. This takes the session query plus two child loads,
            // so all of it runs inside one transaction.
            case 10: {
                AudioBookCacheDao cacheDao = (AudioBookCacheDao) target;
                RoomDatabase _roomDatabase = (RoomDatabase) cacheDao.database;
                RoomDatabase mDatabase = _roomDatabase;
                // The transaction opens before the query so the session rows and the child rows
                // fetched by the loaders come from one consistent state. It ends in the outer
                // finally and rolls back if setTransactionSuccessful was not reached.
                mDatabase.beginTransaction();
                try {
                    // Unlike the other reads this passes true for Room's copy flag, which lets
                    // Room copy the cursor into memory; this cursor is walked twice, once for keys
                    // and once for rows.
                    Cursor _cursor = DBUtil.query((RoomDatabase) cacheDao.database, (RoomSQLiteQuery) argument, true, null);
                    try {
                        // Each variable holds the index of the column named in its call, not the
                        // one its name suggests: id, bookId, isSample, totalBookChaptersCount,
                        // audioBookDurationInSeconds, sessionDurationInSeconds,
                        // clientTimeInMillis.
                        int _cursorIndexOfAudioRecordFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfEndIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
                        int _cursorIndexOfStartIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "isSample");
                        int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBookChaptersCount");
                        int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBookDurationInSeconds");
                        int _cursorIndexOfDurationMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionDurationInSeconds");
                        int _cursorIndexOfDateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "clientTimeInMillis");
                        // Two maps from session id to a list of child rows, one for audio records
                        // and one for slider jumps. Both get an empty list per id in the first
                        // pass and are handed to the loaders before any bundle is built.
                        LongKeyedMap<ArrayList<CachedAudioRecordEntity>> _collectionChild = new LongKeyedMap<>();
                        LongKeyedMap<ArrayList<CachedSliderJumpEntity>> _collectionChild_1 = new LongKeyedMap<>();
                        // The first pass only collects the distinct session ids from the id
                        // column.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfAudioRecordFileId);
                            // The containsKey check keeps one list per id. If two rows share id 5,
                            // the second finds key 5 present and keeps the first list, so both
                            // bundles would share it.
                            if (!_collectionChild.containsKey(_tmpKey)) {
                                // This map's put takes the value first and the key second.
                                _collectionChild.put(new ArrayList<CachedAudioRecordEntity>(), _tmpKey);
                            }
                            // Reads the same id column again for the second map, so both maps end
                            // up with the same key set.
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfAudioRecordFileId);
                            if (!_collectionChild_1.containsKey(_tmpKey_1)) {
                                _collectionChild_1.put(new ArrayList<CachedSliderJumpEntity>(), _tmpKey_1);
                            }
                        }
                        // Rewinds to before the first row so the second loop's moveToNext starts
                        // at row 0. Without it that loop would find the cursor past the end and
                        // return an empty list.
                        _cursor.moveToPosition(-1);
                        // The loaders receive the keyed maps; the bundles below take whatever list
                        // each map holds for an id after these calls, so both must run before the
                        // second pass.
                        cacheDao.loadAudioRecords(_collectionChild);
                        cacheDao.loadSliderJumps(_collectionChild_1);
                        // Sized to the row count, which the first pass did not change.
                        final ArrayList<CachedSessionBundle> _result = new ArrayList<CachedSessionBundle>(_cursor.getCount());
                        // The second pass builds one session entity per row and pairs it with its
                        // child lists.
                        while (_cursor.moveToNext()) {
                            final CachedListeningSessionEntity _item;
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfAudioRecordFileId);
                            final long _tmpBookId;
                            _tmpBookId = _cursor.getLong(_cursorIndexOfEndIndex);
                            final boolean _tmpIsSample;
                            final int _tmp;
                            // SQLite stores flags as integers; any nonzero value reads as true, so
                            // 1 or 2 give true and 0 gives false.
                            _tmp = _cursor.getInt(_cursorIndexOfStartIndex);
                            _tmpIsSample = _tmp != 0;
                            final int _tmpTotalBookChaptersCount;
                            _tmpTotalBookChaptersCount = _cursor.getInt(_cursorIndexOfTimeMillis);
                            final double _tmpAudioBookDurationInSeconds;
                            _tmpAudioBookDurationInSeconds = _cursor.getDouble(_cursorIndexOfFilePath);
                            final Double _tmpSessionDurationInSeconds;
                            // Session duration is the only nullable column here; a NULL stays null
                            // in the boxed Double instead of becoming a number.
                            if (_cursor.isNull(_cursorIndexOfDurationMillis)) {
                                _tmpSessionDurationInSeconds = null;
                            } else {
                                _tmpSessionDurationInSeconds = _cursor.getDouble(_cursorIndexOfDurationMillis);
                            }
                            final long _tmpClientTimeInMillis;
                            _tmpClientTimeInMillis = _cursor.getLong(_cursorIndexOfDateMillis);
                            // The entity takes the seven column values in this order; the child
                            // lists are attached separately in the bundle.
                            _item = new CachedListeningSessionEntity(_tmpId, _tmpBookId, _tmpIsSample, _tmpTotalBookChaptersCount, _tmpAudioBookDurationInSeconds, _tmpSessionDurationInSeconds, _tmpClientTimeInMillis);
                            ArrayList<CachedAudioRecordEntity> rows;
                            // getOrDefault takes the fallback first and the key second. Every id
                            // was put in the first pass, so the null fallback applies only to an
                            // id the map no longer holds.
                            rows = _collectionChild.getOrDefault(null, _cursor.getLong(_cursorIndexOfAudioRecordFileId));
                            ArrayList<CachedSliderJumpEntity> jumps;
                            jumps = _collectionChild_1.getOrDefault(null, _cursor.getLong(_cursorIndexOfAudioRecordFileId));
                            // The bundle pairs the session with its two child lists, either of
                            // which is null only in the fallback case above.
                            _result.add(new CachedSessionBundle(_item, rows, jumps));
                        }
                        ((RoomDatabase) cacheDao.database).setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed and the query released even on failure. A released
                        // RoomSQLiteQuery goes back to Room's pool and must not be used again, so
                        // this task should not be called a second time.
                        _cursor.close();
                        ((RoomSQLiteQuery) argument).release();
                    }
                } finally {
                    // Runs after the inner finally, so the cursor is closed before the transaction
                    // ends.
                    mDatabase.endTransaction();
                }
            }
            // Kind 11 reads queued OfflineRequest rows with a single query and no transaction.
            case 11: {
                RoomDatabase _roomDatabase = (RoomDatabase) ((OfflineRequestDao) target).database;
                final Cursor _cursor = DBUtil.query(_roomDatabase, (RoomSQLiteQuery) argument, false, null);
                try {
                    // Indices are looked up before the loop, so a missing column throws
                    // IllegalArgumentException before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "request_type");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    final int _cursorIndexOfQueries = CursorUtil.getColumnIndexOrThrow(_cursor, "queries");
                    final int _cursorIndexOfFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "failed_attempts");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    // The capacity equals the row count, so an empty table yields an empty list,
                    // never null.
                    final ArrayList<OfflineRequest> _result = new ArrayList<OfflineRequest>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OfflineRequest _item;
                        // OfflineRequest is built empty and filled field by field, unlike most
                        // other kinds, which pass values to a constructor.
                        _item = new OfflineRequest();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.id = _tmpId;
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.type = _tmpType;
                        final String _tmpUrl;
                        // The url, body, queries and uid columns are checked with isNull before
                        // reading; id, request_type and failed_attempts are read as plain numbers.
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        _item.url = _tmpUrl;
                        final String _tmpBody;
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpBody = null;
                        } else {
                            _tmpBody = _cursor.getString(_cursorIndexOfBody);
                        }
                        _item.body = _tmpBody;
                        final String _tmpQueries;
                        if (_cursor.isNull(_cursorIndexOfQueries)) {
                            _tmpQueries = null;
                        } else {
                            _tmpQueries = _cursor.getString(_cursorIndexOfQueries);
                        }
                        // The queries column is stored as text and turned back into the model type
                        // by MapTypeConverter.fromJson. A NULL column is passed in as null.
                        _item.queries = MapTypeConverter.fromJson(_tmpQueries);
                        final int _tmpFailed;
                        _tmpFailed = _cursor.getInt(_cursorIndexOfFailed);
                        _item.failed = _tmpFailed;
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        _item.uid = _tmpUid;
                        _result.add(_item);
                    }
                    // The finally below still closes the cursor and releases the query after this
                    // value is chosen.
                    return _result;
                } finally {
                    _cursor.close();
                    ((RoomSQLiteQuery) argument).release();
                }
            }
            // Kind 13 reads BookFormat rows, thirteen columns each, into objects built by one
            // constructor call.
            case 13: {
                RoomDatabase _roomDatabase = ((FormatDao) target).database;
                final Cursor _cursor = DBUtil.query(_roomDatabase, (RoomSQLiteQuery) argument, false, null);
                try {
                    final int _cursorIndexOfPreviousBookLength = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_book_length");
                    final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "font_size");
                    final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "font_name");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfIsSample = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sample");
                    final int _cursorIndexOfCacheVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_version");
                    final int _cursorIndexOfIsVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vertical");
                    final int _cursorIndexOfLineSpacing = CursorUtil.getColumnIndexOrThrow(_cursor, "line_spacing");
                    final int _cursorIndexOfReaderWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "reader_width");
                    final int _cursorIndexOfReaderHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "reader_height");
                    final int _cursorIndexOfReaderAvailableWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "reader_available_width");
                    final int _cursorIndexOfReaderAvailableHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "reader_available_height");
                    final int _cursorIndexOfIsForcedBold = CursorUtil.getColumnIndexOrThrow(_cursor, "isForcedBold");
                    // An empty result gives an empty list.
                    final ArrayList<BookFormat> _result = new ArrayList<BookFormat>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BookFormat _item;
                        final int _tmpPreviousBookLength;
                        _tmpPreviousBookLength = _cursor.getInt(_cursorIndexOfPreviousBookLength);
                        final float _tmpFontSize;
                        _tmpFontSize = _cursor.getFloat(_cursorIndexOfFontSize);
                        final String _tmpFontName;
                        if (_cursor.isNull(_cursorIndexOfFontName)) {
                            _tmpFontName = null;
                        } else {
                            _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
                        }
                        final String _tmpVersion;
                        if (_cursor.isNull(_cursorIndexOfVersion)) {
                            _tmpVersion = null;
                        } else {
                            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                        }
                        final boolean _tmpIsSample;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSample);
                        // is_sample, is_vertical and isForcedBold are integer flags decoded with
                        // != 0.
                        _tmpIsSample = _tmp != 0;
                        final int _tmpCacheVersion;
                        _tmpCacheVersion = _cursor.getInt(_cursorIndexOfCacheVersion);
                        final boolean _tmpIsVertical;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVertical);
                        _tmpIsVertical = _tmp_1 != 0;
                        final float _tmpLineSpacing;
                        _tmpLineSpacing = _cursor.getFloat(_cursorIndexOfLineSpacing);
                        final int _tmpReaderWidth;
                        _tmpReaderWidth = _cursor.getInt(_cursorIndexOfReaderWidth);
                        final int _tmpReaderHeight;
                        _tmpReaderHeight = _cursor.getInt(_cursorIndexOfReaderHeight);
                        final int _tmpReaderAvailableWidth;
                        _tmpReaderAvailableWidth = _cursor.getInt(_cursorIndexOfReaderAvailableWidth);
                        final int _tmpReaderAvailableHeight;
                        _tmpReaderAvailableHeight = _cursor.getInt(_cursorIndexOfReaderAvailableHeight);
                        final boolean _tmpIsForcedBold;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsForcedBold);
                        _tmpIsForcedBold = _tmp_2 != 0;
                        // The constructor takes the values in exactly this order. font_name and
                        // version may be null, and the rest are primitives.
                        _item = new BookFormat(_tmpPreviousBookLength, _tmpFontSize, _tmpFontName, _tmpVersion, _tmpIsSample, _tmpCacheVersion, _tmpIsVertical, _tmpLineSpacing, _tmpReaderWidth, _tmpReaderHeight, _tmpReaderAvailableWidth, _tmpReaderAvailableHeight, _tmpIsForcedBold);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    ((RoomSQLiteQuery) argument).release();
                }
            }
            // Kind 15 reads BookDbInfo rows, pairing the start_index column with the timestamp
            // column.
            case 15: {
                // For ReaderBookDao, database is the database and insertAdapter is the insertion
                // adapter used by kind 14.
                RoomDatabase _roomDatabase = ((ReaderBookDao) target).database;
                final Cursor _cursor = DBUtil.query(_roomDatabase, (RoomSQLiteQuery) argument, false, null);
                try {
                    final int _cursorIndexOfStartingIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "start_index");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final ArrayList<BookDbInfo> _result = new ArrayList<BookDbInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BookDbInfo _item;
                        final int _tmpStartingIndex;
                        _tmpStartingIndex = _cursor.getInt(_cursorIndexOfStartingIndex);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        _item = new BookDbInfo(_tmpStartingIndex, _tmpTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    ((RoomSQLiteQuery) argument).release();
                }
            }
            // Kind 16 reads PageBookMark rows. isSynced is not a constructor parameter and is set
            // on the item after it is built.
            case 16: {
                RoomDatabase _roomDatabase = ((BookmarkDao) target).database;
                final Cursor _cursor = DBUtil.query(_roomDatabase, (RoomSQLiteQuery) argument, false, null);
                try {
                    final int _cursorIndexOfStartingIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "start_index");
                    // This index is for the stamp column, which is read as nullable text.
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp");
                    final int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_number");
                    final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
                    final ArrayList<PageBookMark> _result = new ArrayList<PageBookMark>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PageBookMark _item;
                        final int _tmpStartingIndex;
                        _tmpStartingIndex = _cursor.getInt(_cursorIndexOfStartingIndex);
                        final String _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        }
                        final int _tmpChapterNumber;
                        _tmpChapterNumber = _cursor.getInt(_cursorIndexOfChapterNumber);
                        _item = new PageBookMark(_tmpStartingIndex, _tmpTime, _tmpChapterNumber);
                        final boolean _tmpIsSynced;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
                        _tmpIsSynced = _tmp != 0;
                        _item.isSynced = _tmpIsSynced;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    ((RoomSQLiteQuery) argument).release();
                }
            }
            // Kind 20 reads EventsFired rows: an integer id plus six integer columns, each decoded
            // to a boolean with != 0 and passed to the constructor in column order.
            case 20: {
                // For ReaderBookDao, database is the database and insertAdapter is the insertion adapter
                // used by kind 19.
                RoomDatabase _roomDatabase = ((ReaderBookDao) target).database;
                final Cursor _cursor = DBUtil.query(_roomDatabase, (RoomSQLiteQuery) argument, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHasFiredFirsOpenBook = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFiredFirsOpenBook");
                    final int _cursorIndexOfHasFired5PercentProgressEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFired5PercentProgressEvent");
                    final int _cursorIndexOfHasFired25PercentProgressEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFired25PercentProgressEvent");
                    final int _cursorIndexOfHasFired50PercentProgressEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFired50PercentProgressEvent");
                    final int _cursorIndexOfHasFired75PercentProgressEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFired75PercentProgressEvent");
                    final int _cursorIndexOfHasFired90PercentProgressEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFired90PercentProgressEvent");
                    final ArrayList<EventsFired> _result = new ArrayList<EventsFired>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EventsFired _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpHasFiredFirsOpenBook;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHasFiredFirsOpenBook);
                        _tmpHasFiredFirsOpenBook = _tmp != 0;
                        final boolean _tmpHasFired5PercentProgressEvent;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHasFired5PercentProgressEvent);
                        _tmpHasFired5PercentProgressEvent = _tmp_1 != 0;
                        final boolean _tmpHasFired25PercentProgressEvent;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfHasFired25PercentProgressEvent);
                        _tmpHasFired25PercentProgressEvent = _tmp_2 != 0;
                        final boolean _tmpHasFired50PercentProgressEvent;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfHasFired50PercentProgressEvent);
                        _tmpHasFired50PercentProgressEvent = _tmp_3 != 0;
                        final boolean _tmpHasFired75PercentProgressEvent;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfHasFired75PercentProgressEvent);
                        _tmpHasFired75PercentProgressEvent = _tmp_4 != 0;
                        final boolean _tmpHasFired90PercentProgressEvent;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfHasFired90PercentProgressEvent);
                        _tmpHasFired90PercentProgressEvent = _tmp_5 != 0;
                        _item = new EventsFired(_tmpId, _tmpHasFiredFirsOpenBook, _tmpHasFired5PercentProgressEvent, _tmpHasFired25PercentProgressEvent, _tmpHasFired50PercentProgressEvent, _tmpHasFired75PercentProgressEvent, _tmpHasFired90PercentProgressEvent);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    ((RoomSQLiteQuery) argument).release();
                }
            }
            // Kind 24 reads BookPage rows. Each page is built empty and filled through setters,
            // with is_vertical and is_portrait decoded from integers.
            case 24: {
                RoomDatabase _roomDatabase = ((PageDao) target).database;
                final Cursor _cursor = DBUtil.query(_roomDatabase, (RoomSQLiteQuery) argument, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStartingIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "start_index");
                    final int _cursorIndexOfEndIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "end_index");
                    final int _cursorIndexOfChapterStart = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_start");
                    final int _cursorIndexOfChapterEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_end");
                    final int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_number");
                    final int _cursorIndexOfPageNumberInChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "page_number_in_chapter");
                    final int _cursorIndexOfOrientationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation_mode");
                    final int _cursorIndexOfIsVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vertical");
                    final int _cursorIndexOfHeightOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "height_of_page");
                    final int _cursorIndexOfIsPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "is_portrait");
                    final ArrayList<BookPage> _result = new ArrayList<BookPage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BookPage _item;
                        _item = new BookPage();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpStartingIndex;
                        _tmpStartingIndex = _cursor.getInt(_cursorIndexOfStartingIndex);
                        _item.setStartingIndex(_tmpStartingIndex);
                        final int _tmpEndIndex;
                        _tmpEndIndex = _cursor.getInt(_cursorIndexOfEndIndex);
                        _item.setEndIndex(_tmpEndIndex);
                        final int _tmpChapterStart;
                        _tmpChapterStart = _cursor.getInt(_cursorIndexOfChapterStart);
                        _item.setChapterStart(_tmpChapterStart);
                        final int _tmpChapterEnd;
                        _tmpChapterEnd = _cursor.getInt(_cursorIndexOfChapterEnd);
                        _item.setChapterEnd(_tmpChapterEnd);
                        final int _tmpChapterNumber;
                        _tmpChapterNumber = _cursor.getInt(_cursorIndexOfChapterNumber);
                        _item.setChapterNumber(_tmpChapterNumber);
                        final int _tmpPageNumberInChapter;
                        _tmpPageNumberInChapter = _cursor.getInt(_cursorIndexOfPageNumberInChapter);
                        _item.setPageNumberInChapter(_tmpPageNumberInChapter);
                        final int _tmpOrientationMode;
                        _tmpOrientationMode = _cursor.getInt(_cursorIndexOfOrientationMode);
                        _item.setOrientationMode(_tmpOrientationMode);
                        final boolean _tmpIsVertical;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsVertical);
                        _tmpIsVertical = _tmp != 0;
                        _item.setVertical(_tmpIsVertical);
                        final int _tmpHeightOfPage;
                        _tmpHeightOfPage = _cursor.getInt(_cursorIndexOfHeightOfPage);
                        _item.setHeightOfPage(_tmpHeightOfPage);
                        final boolean _tmpIsPortrait;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPortrait);
                        _tmpIsPortrait = _tmp_1 != 0;
                        _item.setPortrait(_tmpIsPortrait);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    ((RoomSQLiteQuery) argument).release();
                }
            }
            // The default branch serves kind 26. Any other kind routed here has its target treated
            // as a ReaderBookDao.
            default: {
                // Reads UserPosition rows from the starting_index and time columns. These names
                // differ from kind 15's start_index and timestamp, so the two queries are not
                // interchangeable.
                final RoomDatabase _roomDatabase = ((ReaderBookDao) target).database;
                final Cursor _cursor = DBUtil.query(_roomDatabase, (RoomSQLiteQuery) argument, false, null);
                try {
                    final int _cursorIndexOfStartingIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_index");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final ArrayList<UserPosition> _result = new ArrayList<UserPosition>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserPosition _item;
                        final int _tmpStartingIndex;
                        _tmpStartingIndex = _cursor.getInt(_cursorIndexOfStartingIndex);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        _item = new UserPosition(_tmpStartingIndex, _tmpTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    ((RoomSQLiteQuery) argument).release();
                }
            }
        }
    }

    // Writes, each run inside a transaction.
    public final Unit write() {
        // Each branch keeps the same order: beginTransaction, the adapter call,
        // setTransactionSuccessful, then endTransaction in finally. If the adapter throws, the
        // success mark is skipped and endTransaction rolls the change back. Every branch returns
        // Unit.INSTANCE.
        switch (kind) {
            // Kind 1 inserts one AudioBookEntity through the DAO's insertion adapter.
            case 1: {
                AudioBookDaoImpl audioBookDao = (AudioBookDaoImpl) target;
                RoomDatabase database = audioBookDao.database;
                database.beginTransaction();
                try {
                    audioBookDao.__insertAdapterOfAudioBookEntity.insert((AudioBookEntity) argument);
                    audioBookDao.database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Kinds 2, 4 and 5 all go through an IdStatementDao's attachCallback, with a
            // preferences entity, a progress entity or a List. The insert overload is chosen at
            // compile time from the cast on the argument.
            case 2: {
                IdStatementDao handler = (IdStatementDao) target;
                handler.database.beginTransaction();
                try {
                    handler.attachCallback.insert((AudioBookPreferencesEntity) argument);
                    handler.database.setTransactionSuccessful();
                } finally {
                    handler.database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                IdStatementDao attributes = (IdStatementDao) target;
                attributes.database.beginTransaction();
                try {
                    attributes.attachCallback.insert((AudioBookProgressEntity) argument);
                    attributes.database.setTransactionSuccessful();
                } finally {
                    attributes.database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Kind 5 passes the whole List in one call inside this one transaction, so a failure
            // on any row rolls back all of them.
            case 5: {
                IdStatementDao attributes = (IdStatementDao) target;
                attributes.database.beginTransaction();
                try {
                    attributes.attachCallback.insert((List) argument);
                    attributes.database.setTransactionSuccessful();
                } finally {
                    attributes.database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Kind 8 inserts one slider jump. The return sits inside try, so the finally's
            // endTransaction runs after the success mark and before the value leaves the method.
            case 8: {
                AudioBookCacheDao cacheDao = (AudioBookCacheDao) target;
                RoomDatabase mDatabase = (RoomDatabase) cacheDao.database;
                mDatabase.beginTransaction();
                try {
                    ((EntityInsertionAdapter) cacheDao.sliderJumpInsert).insert((CachedSliderJumpEntity) argument);
                    ((RoomDatabase) cacheDao.database).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    mDatabase.endTransaction();
                }
            }
            // Kind 9 upserts one listening session: Room's upsertion adapter tries an insert and
            // updates the existing row when the insert hits a unique-key conflict.
            case 9: {
                AudioBookCacheDao cacheDao = (AudioBookCacheDao) target;
                RoomDatabase mDatabase = (RoomDatabase) cacheDao.database;
                mDatabase.beginTransaction();
                try {
                    ((EntityUpsertionAdapter) cacheDao.sessionUpsertion).upsert((CachedListeningSessionEntity) argument);
                    ((RoomDatabase) cacheDao.database).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    mDatabase.endTransaction();
                }
            }
            // Kind 12 inserts one BookFormat, the type kind 13 reads back.
            case 12: {
                FormatDao formatDao = (FormatDao) target;
                formatDao.database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) formatDao.insertAdapter).insert((BookFormat) argument);
                    formatDao.database.setTransactionSuccessful();
                } finally {
                    formatDao.database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Kind 14 inserts one BookDbInfo, the type kind 15 reads back.
            case 14: {
                ReaderBookDao callback = (ReaderBookDao) target;
                callback.database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) callback.insertAdapter).insert((BookDbInfo) argument);
                    callback.database.setTransactionSuccessful();
                } finally {
                    callback.database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Kind 17 deletes bookmarks whose start_index is in the argument list. The SQL has one
            // placeholder per element; for [3, 7] the IN clause gets two placeholders, with 3
            // bound at position 1 and 7 at position 2.
            case 17: {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("Delete from bookmarks where start_index in (");
                final int _inputSize = ((List) argument).size();
                // Appends as many comma-separated question marks as the list has elements, so the
                // SQL text changes with the list size.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = ((BookmarkDao) target).database.compileStatement(_sql);
                // SQLite bind positions start at 1, not 0.
                int _argIndex = 1;
                for (Integer _item : ((List<Integer>) argument)) {
                    // A null element binds NULL. Under SQL comparison rules NULL matches no row in
                    // an IN list, so it deletes nothing.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                ((BookmarkDao) target).database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of deleted rows; that count is
                    // discarded here.
                    _stmt.executeUpdateDelete();
                    ((BookmarkDao) target).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ((BookmarkDao) target).database.endTransaction();
                }
            }
            // Kind 18 inserts an ArrayList of bookmarks in one call and one transaction, so either
            // all are stored or none are.
            case 18: {
                ((BookmarkDao) target).database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) ((BookmarkDao) target).insertAdapter).insert((ArrayList<PageBookMark>) argument);
                    ((BookmarkDao) target).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ((BookmarkDao) target).database.endTransaction();
                }
            }
            // Kind 19 inserts one EventsFired row, the type kind 20 reads back.
            case 19: {
                ReaderBookDao holder = (ReaderBookDao) target;
                holder.database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) holder.insertAdapter).insert((EventsFired) argument);
                    holder.database.setTransactionSuccessful();
                } finally {
                    holder.database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Kind 21 inserts one Highlight through insertAdapter, while kind 22 inserts a list
            // through the separate batchInsertAdapter.
            case 21: {
                HighlightDao highlightDao = (HighlightDao) target;
                highlightDao.database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) highlightDao.insertAdapter).insert((Highlight) argument);
                    highlightDao.database.setTransactionSuccessful();
                } finally {
                    highlightDao.database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                HighlightDao highlightDao = (HighlightDao) target;
                highlightDao.database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) highlightDao.batchInsertAdapter).insert((ArrayList<Highlight>) argument);
                    highlightDao.database.setTransactionSuccessful();
                } finally {
                    highlightDao.database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Kind 23 inserts a list of BookPage rows, the type kind 24 reads back.
            case 23: {
                PageDao pageDao = (PageDao) target;
                pageDao.database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) pageDao.insertAdapter).insert((List<BookPage>) argument);
                    pageDao.database.setTransactionSuccessful();
                } finally {
                    pageDao.database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // call() routes kind 25 here. Any other kind that reaches this branch has its target
            // cast to IncludedLayouts and its argument to a List, which is the UserPosition type
            // kind 26 reads back.
            default: {
                IncludedLayouts layouts = (IncludedLayouts) target;
                layouts.database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) layouts.insertAdapter).insert((List<UserPosition>) argument);
                    layouts.database.setTransactionSuccessful();
                } finally {
                    layouts.database.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Returns Unit.INSTANCE for write kinds, an ArrayList for query kinds, a Double or null for
     * kind 3, an AudioBookProgressEntity or null for kind 6, and the new row id for kind 7.
     */
    @Override
    public final Object call() {
        switch (kind) {
            // write()'s result is dropped and Unit.INSTANCE returned, which is the same object
            // write() returns.
            case 1: {
                write();
                return Unit.INSTANCE;
            }
            case 2: {
                write();
                return Unit.INSTANCE;
            }
            // Kind 3 reads one number: the first column of the first row as a Double. No rows, or
            // a NULL there, give null; a row holding 12.5 gives 12.5.
            case 3: {
                // the query itself is released in finalize()
                Cursor mAccountId = DBUtil.query(((IdStatementDao) target).database, (RoomSQLiteQuery) argument, false, null);
                // The cursor is closed in finally whether or not a row was found.
                try {
                    Object valueOf = null;
                    if (mAccountId.moveToFirst()) {
                        if (!mAccountId.isNull(0)) {
                            valueOf = Double.valueOf(mAccountId.getDouble(0));
                        }
                    }
                    return valueOf;
                } finally {
                    mAccountId.close();
                }
            }
            case 4: {
                write();
                return Unit.INSTANCE;
            }
            case 5: {
                write();
                return Unit.INSTANCE;
            }
            // Kind 6 reads one progress row. Only the first row is used, any further rows are
            // ignored, and an empty result gives null.
            case 6: {
                IdStatementDao attributes = (IdStatementDao) target;
                Cursor os = DBUtil.query(attributes.database,
                        (RoomSQLiteQuery) argument, false, null);
                try {
                    // Indices come from column names, so the column order in the query does not
                    // matter.
                    int m3 = CursorUtil.getColumnIndexOrThrow(os, "bookId");
                    int m4 = CursorUtil.getColumnIndexOrThrow(os, "currentChapterId");
                    int m5 = CursorUtil.getColumnIndexOrThrow(os, "lastListenedSecondsInChapter");
                    int m6 = CursorUtil.getColumnIndexOrThrow(os, "lastListenedSecondsInBook");
                    int m7 = CursorUtil.getColumnIndexOrThrow(os, "completionRate");
                    int m8 = CursorUtil.getColumnIndexOrThrow(os, "updatedAt");
                    if (os.moveToFirst()) {
                        long m1 = os.getLong(m3);
                        int m2 = os.getInt(m4);
                        long m3CH = os.getLong(m5);
                        long m4SE = os.getLong(m6);
                        float m5cr = os.getFloat(m7);
                        long m6ut = os.getLong(m8);
                        // Values go to the constructor in the order of the lookups above: bookId
                        // as long, currentChapterId as int, the two listened-seconds columns as
                        // long, completionRate as float and updatedAt as long.
                        return new AudioBookProgressEntity(m1, m2, m3CH, m4SE, m5cr, m6ut);
                    }
                    return null;
                } finally {
                    os.close();
                    ((RoomSQLiteQuery) argument).release();
                }
            }
            // Kind 7 inserts one audio record and returns the row id reported by
            // insertAndReturnId, boxed as a Long.
            case 7: {
                AudioBookCacheDao cacheDao = (AudioBookCacheDao) target;
                ((RoomDatabase) cacheDao.database).beginTransaction();
                // Declared outside try so the id is still in scope after the finally ends the
                // transaction.
                Long id;
                try {
                    id = ((EntityInsertionAdapter) cacheDao.audioRecordInsert).insertAndReturnId((CachedAudioRecordEntity) argument);
                    ((RoomDatabase) cacheDao.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) cacheDao.database).endTransaction();
                }
                // Reached only if the insert succeeded; an exception skips this return and the
                // transaction rolls back.
                return id;
            }
            case 8: {
                write();
                return Unit.INSTANCE;
            }
            case 9: {
                write();
                return Unit.INSTANCE;
            }
            // Query kinds return the ArrayList built by query() directly.
            case 10:
                return query();
            case 11:
                return query();
            case 12: {
                write();
                return Unit.INSTANCE;
            }
            case 13:
                return query();
            case 14: {
                write();
                return Unit.INSTANCE;
            }
            case 15:
                return query();
            case 16:
                return query();
            case 17: {
                write();
                return Unit.INSTANCE;
            }
            case 18: {
                write();
                return Unit.INSTANCE;
            }
            case 19: {
                write();
                return Unit.INSTANCE;
            }
            case 20:
                return query();
            case 21: {
                write();
                return Unit.INSTANCE;
            }
            case 22: {
                write();
                return Unit.INSTANCE;
            }
            case 23: {
                write();
                return Unit.INSTANCE;
            }
            case 24:
                return query();
            case 25: {
                write();
                return Unit.INSTANCE;
            }
            case 26:
                return query();
            // Unlisted kinds fail here instead of reaching query() or write(), whose default
            // branches would handle them as kind 26 or kind 25.
            default:
                // Kinds 0, 27, 28 and above are the billing, loader and measurement jobs of ServiceTask.
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    /**
     * Java calls finalize when the garbage collector reclaims the object, at no fixed time. For
     * kind 3 it releases the query that call() left unreleased, so that release happens only after
     * the task is no longer referenced. Other read kinds release theirs in their own finally
     * blocks.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (kind) {
            // Casts whatever argument holds at collection time, which is the query passed at
            // construction unless the public field was reassigned.
            case 3:
                ((RoomSQLiteQuery) argument).release();
                return;
            // Every other kind defers to Object's finalize.
            default:
                super.finalize();
                return;
        }
    }
}
