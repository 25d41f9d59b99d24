/*
 * Data-access object over a Room database for cached audiobook listening data. The RoomDatabase
 * constructor builds insert adapters, shared UPDATE and DELETE statements and a session upsert
 * adapter. The callables in this package borrow those statements through the public fields.
 * loadAudioRecords and loadSliderJumps fill a caller-supplied map from session id to list, running
 * one IN query per key set and handing sets above 999 keys to RelationUtil, which calls back into
 * them through RelationFetchAction. With the no-argument constructor the same nine fields serve as
 * DeviceInfo properties for buildDeviceInfo.
 */
package app.audiobook.dao;

import android.database.Cursor;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedAudioRecordEntity;
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedSliderJumpEntity;

import java.util.ArrayList;

import app.persistence.UpsertionAction;
import collection.LongKeyedMap;
import report.DeviceInfo;

public final class AudioBookCacheDao {
    /**
     * Every field is typed Object so it can hold either a Room helper set by the database
     * constructor or a DeviceInfo property value read by buildDeviceInfo; each user casts it to
     * the type it expects.
     */
    public Object updateSessionStatement;
    public Object deleteSessionStatement;
    public Object deleteRecordsStatement;
    public Object database;
    public Object audioRecordInsert;
    public Object sessionUpsertion;
    public Object deleteSliderJumpsStatement;
    public Object updateRecordStatement;
    public Object sliderJumpInsert;

    /**
     * Type codes select the SQL each helper produces. Insert codes 0, 1 and 2 map to audio_record,
     * slider_jump and listening_session. Statement codes 0 to 4 map to the record update, session
     * update, session delete and the per-session deletes of records and slider jumps.
     */
    public AudioBookCacheDao(RoomDatabase database) {
        this.database = database;
        this.audioRecordInsert = new CachedEntityInsertionAdapter(database, 0);
        this.sliderJumpInsert = new CachedEntityInsertionAdapter(database, 1);
        this.updateRecordStatement = new CachedSqlStatement(database, 0);
        this.updateSessionStatement = new CachedSqlStatement(database, 1);
        this.deleteSessionStatement = new CachedSqlStatement(database, 2);
        this.deleteRecordsStatement = new CachedSqlStatement(database, 3);
        this.deleteSliderJumpsStatement = new CachedSqlStatement(database, 4);
        // EntityUpsertionAdapter inserts through the first adapter, a plain INSERT with no OR
        // ABORT clause, and on a unique-key conflict updates through the second.
        this.sessionUpsertion = new EntityUpsertionAdapter(new CachedEntityInsertionAdapter(
                database, 2
        ), new UpsertionAction(this, database, 1));
    }

    /**
     * Reads the nine fields as arch, model, cores, ram, diskSpace, simulator, state, manufacturer
     * and modelClass, in that order. Each null field adds its name to the message, so with only
     * ram and state unset it throws IllegalStateException("Missing required properties: ram
     * state"). The DeviceInfo is built only when nothing is missing.
     */
    public final DeviceInfo buildDeviceInfo() {
        String missing;
        // The first check assigns rather than appends, seeding the message with either " arch" or
        // an empty string.
        if ((Integer) this.database == null) {
            missing = " arch";
        } else {
            missing = "";
        }

        if ((String) this.audioRecordInsert == null) {
            missing = missing.concat(" model");
        }

        if ((Integer) this.sliderJumpInsert == null) {
            missing = missing.concat(" cores");
        }

        if ((Long) this.updateRecordStatement == null) {
            missing = missing.concat(" ram");
        }

        if ((Long) this.updateSessionStatement == null) {
            missing = missing.concat(" diskSpace");
        }

        if ((Boolean) this.deleteSessionStatement == null) {
            missing = missing.concat(" simulator");
        }

        if ((Integer) this.deleteRecordsStatement == null) {
            missing = missing.concat(" state");
        }

        if ((String) this.deleteSliderJumpsStatement == null) {
            missing = missing.concat(" manufacturer");
        }

        if ((String) this.sessionUpsertion == null) {
            missing = missing.concat(" modelClass");
        }

        if (missing.isEmpty()) {
            return new DeviceInfo(
                    (Integer) this.database,
                    (String) this.audioRecordInsert,
                    (Integer) this.sliderJumpInsert,
                    (Long) this.updateRecordStatement,
                    (Long) this.updateSessionStatement,
                    (Boolean) this.deleteSessionStatement,
                    (Integer) this.deleteRecordsStatement,
                    (String) this.deleteSliderJumpsStatement,
                    (String) this.sessionUpsertion
            );
        } else {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
    }

    /**
     * Appends audio_record rows to the list the map already holds for each matching sessionId. The
     * caller must put a list under every session id beforehand. Nothing is cleared, so calling
     * twice adds each row twice.
     */
    public final void loadAudioRecords(LongKeyedMap map) {
        // An empty map returns before any query, so no empty IN () clause is ever built.
        if (map.isEmpty()) return;

        // Large key sets are fetched in batches.
        if (map.size() > 999) {
            // 999 matches the host-parameter cap of older SQLite builds; RelationUtil splits the
            // map and calls back into this method with each smaller piece via RelationFetchAction
            // type 1.
            RelationUtil.recursiveFetchLongSparseArray(map, true, new RelationFetchAction(this, 1));
            return;
        }

        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("SELECT `id`,`sessionId`,`playbackSpeed`,`chapterPlaybackStartPosition`,`chapterPlaybackEndPosition`,`chapterDuration`,`chapterNumber`,`timeSpentInChapter`,`clientStartListeningTimeInMillis`,`clientEndListeningTimeInMillis`,`chapterId` FROM `audio_record` WHERE `sessionId` IN (");

        int count = map.size();
        // One placeholder per key, so three keys give IN (?,?,?); the query is acquired with the
        // same count so every placeholder gets a binding.
        StringUtil.appendPlaceholders(sb, count);
        sb.append(")");

        String sql = sb.toString();
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, count);
        // SQLite parameters are 1-based, so key i is bound at index i + 1.
        int index = 1;

        for (int i = 0; i < map.size(); i++) {
            long key = map.keyAt(i);
            stmt.bindLong(index, key);
            index++;
        }

        // maybeCopy is false, so the cursor is read directly; the finally block closes it on every
        // path, including the early return below.
        Cursor cursor = DBUtil.query((RoomDatabase) this.database, stmt, false, null);

        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "sessionId");
            // A result with no sessionId column attaches nothing.
            if (keyIndex == -1) return;

            while (cursor.moveToNext()) {
                long fk = cursor.getLong(keyIndex);
                ArrayList rel = (ArrayList) map.get(fk);
                // Rows whose key has no list in the map are skipped.
                if (rel == null) continue;

                // Columns are read by position in SELECT order, 0 for id through 10 for chapterId.
                // The three nullable ones (end position, time spent, end time) become null rather
                // than 0 when the SQL value is NULL.
                long id = cursor.getLong(0);
                long sessionId = cursor.getLong(1);
                double pbSpeed = cursor.getDouble(2);
                double pbStart = cursor.getDouble(3);
                Double pbEnd = cursor.isNull(4) ? null : Double.valueOf(cursor.getDouble(4));
                double chapDur = cursor.getDouble(5);
                int chapNum = cursor.getInt(6);
                Double timeSpent = cursor.isNull(7) ? null : Double.valueOf(cursor.getDouble(7));
                long start = cursor.getLong(8);
                Long end = cursor.isNull(9) ? null : Long.valueOf(cursor.getLong(9));
                long chapId = cursor.getLong(10);

                CachedAudioRecordEntity entry = new CachedAudioRecordEntity(
                        id, sessionId, pbSpeed, pbStart, pbEnd,
                        chapDur, chapNum, timeSpent, start, end, chapId
                );
                rel.add(entry);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same empty check, batching, binding and attach steps as loadAudioRecords, for slider_jump
     * rows; the batched path calls back through RelationFetchAction type 0.
     */
    public final void loadSliderJumps(LongKeyedMap map) {
        if (map.isEmpty()) return;

        // Large key sets are fetched in batches.
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true, new RelationFetchAction(this, 0));
            return;
        }

        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("SELECT `id`,`sessionId`,`playbackPosition`,`destinationPosition`,`playbackChapterId`,`playbackChapterNumber`,`destinationChapterId`,`destinationChapterNumber`,`type` FROM `slider_jump` WHERE `sessionId` IN (");

        int count = map.size();
        StringUtil.appendPlaceholders(sb, count);
        sb.append(")");

        String sql = sb.toString();
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, count);
        int index = 1;

        for (int i = 0; i < map.size(); i++) {
            long key = map.keyAt(i);
            stmt.bindLong(index, key);
            index++;
        }

        Cursor cursor = DBUtil.query((RoomDatabase) this.database, stmt, false, null);

        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "sessionId");
            if (keyIndex == -1) return;

            while (cursor.moveToNext()) {
                long fk = cursor.getLong(keyIndex);
                ArrayList rel = (ArrayList) map.get(fk);
                if (rel == null) continue;

                long id = cursor.getLong(0);
                long sessionId = cursor.getLong(1);
                // Positional reads follow the SELECT order; unlike the audio record loader, no
                // column here is checked for NULL.
                double playbackPosition = cursor.getDouble(2);
                double destinationPosition = cursor.getDouble(3);
                long playbackChapterId = cursor.getLong(4);
                int playbackChapterNumber = cursor.getInt(5);
                long destinationChapterId = cursor.getLong(6);
                int destinationChapterNumber = cursor.getInt(7);
                int jumpType = cursor.getInt(8);

                CachedSliderJumpEntity entry = new CachedSliderJumpEntity(
                        id, sessionId, playbackPosition, destinationPosition, playbackChapterId,
                        playbackChapterNumber, destinationChapterId, destinationChapterNumber, jumpType
                );
                rel.add(entry);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Leaves every field null, so buildDeviceInfo reports all nine properties missing until they
     * are assigned.
     */
    public AudioBookCacheDao() {}

    /**
     * Casts the database field back to RoomDatabase; it holds one only after the RoomDatabase
     * constructor.
     */
    public final RoomDatabase getDb() {
        return (RoomDatabase) database;
    }
}
