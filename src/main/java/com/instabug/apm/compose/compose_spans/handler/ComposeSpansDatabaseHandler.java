/*
 * Stores compose spans in the apm_compose_spans SQLite table, keyed by session id, through the
 * shared DatabaseManager. Rows are built by the injected ContentValues mapper and read back by the
 * cursor parser. The two delete-with-limit methods keep only the rows with the highest span_id:
 * one works within a session, the other across the whole table. Every database call catches any
 * Throwable, logs and reports it as a non-fatal, and returns a neutral value instead of throwing.
 */
package com.instabug.apm.compose.compose_spans.handler;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.map.Mapper;
import com.instabug.library.parse.Parser;

import java.util.List;

import kotlin.Pair;

public final class ComposeSpansDatabaseHandler implements ComposeSpansCacheHandler {

    private static final String COMPOSE_SPANS_TABLE_NAME = "apm_compose_spans";
    private static final String SESSION_ID_COLUMN_NAME = "session_id";
    private static final String SPAN_ID_COLUMN_NAME = "span_id";

    private final DatabaseManager databaseManager;
    private final Mapper<Pair<ComposeSpansCacheModel, String>, ContentValues> modelContentValuesMapper;
    private final Parser<Cursor, List<ComposeSpansCacheModel>> cursorParser;
    private final InternalLogger logger;

    public ComposeSpansDatabaseHandler(
            DatabaseManager databaseManager,
            Mapper<Pair<ComposeSpansCacheModel, String>, ContentValues> modelContentValuesMapper,
            Parser<Cursor, List<ComposeSpansCacheModel>> cursorParser,
            InternalLogger logger) {
        this.databaseManager = databaseManager;
        this.modelContentValuesMapper = modelContentValuesMapper;
        this.cursorParser = cursorParser;
        this.logger = logger;
    }

    @Override
    public long insertSpan(ComposeSpansCacheModel model, String sessionId) {
        try {
            // Returns the new row id, or -1 when an exception is thrown; ComposeSpansSaveHandler
            // treats -1 as a failed insert.
            return databaseManager.openDatabase().insert(
                    COMPOSE_SPANS_TABLE_NAME,
                    null,
                    modelContentValuesMapper.map(new Pair<>(model, sessionId)));
        } catch (Throwable e) {
            logDatabaseError(e);
            return -1L;
        }
    }

    @Override
    public int deleteSessionSpans(String sessionId, int maxSpans) {
        try {
            // Deletes this session's rows that fall outside its maxSpans highest span_id values
            // and returns how many went. For example, span_ids 1 to 205 with maxSpans 200 deletes
            // 1 to 5 and returns 5. The session id is bound twice, once for the outer filter and
            // once for the subquery. A maxSpans of 0 deletes every row of the session.
            return databaseManager.openDatabase().delete(
                    COMPOSE_SPANS_TABLE_NAME,
                    SESSION_ID_COLUMN_NAME + " = ? AND " + SPAN_ID_COLUMN_NAME + " NOT IN ("
                            + "SELECT " + SPAN_ID_COLUMN_NAME + " FROM " + COMPOSE_SPANS_TABLE_NAME + " "
                            + "WHERE " + SESSION_ID_COLUMN_NAME + " = ? "
                            + "ORDER BY " + SPAN_ID_COLUMN_NAME + " DESC "
                            + " LIMIT ?"
                            + ")",
                    new String[]{sessionId, sessionId, String.valueOf(maxSpans)});
        } catch (Throwable e) {
            logDatabaseError(e);
            return 0;
        }
    }

    @Override
    public void trimSpans(int maxSpans) {
        try {
            // Applies the same rule to the whole table regardless of session, so rows of other
            // sessions count toward maxSpans. The deleted count is discarded.
            databaseManager.openDatabase().delete(
                    COMPOSE_SPANS_TABLE_NAME,
                    SPAN_ID_COLUMN_NAME + " NOT IN ("
                            + "SELECT " + SPAN_ID_COLUMN_NAME + " FROM " + COMPOSE_SPANS_TABLE_NAME + " "
                            + "ORDER BY " + SPAN_ID_COLUMN_NAME + " DESC "
                            + " LIMIT ?"
                            + ")",
                    new String[]{String.valueOf(maxSpans)});
        } catch (Throwable e) {
            logDatabaseError(e);
        }
    }

    @Override
    public List<ComposeSpansCacheModel> getSpansBySession(String sessionId) {
        // try-with-resources closes the cursor after parsing, including when parsing throws. A
        // null return signals an error, while the result for a session with no rows is whatever
        // the parser returns.
        try (Cursor cursor = databaseManager.openDatabase().query(
                COMPOSE_SPANS_TABLE_NAME,
                null,
                SESSION_ID_COLUMN_NAME + " = ?",
                new String[]{sessionId},
                null,
                null,
                null)) {
            return cursorParser.parse(cursor);
        } catch (Throwable e) {
            logDatabaseError(e);
            return null;
        }
    }

    @Override
    public void deleteAll() {
        try {
            databaseManager.openDatabase().delete(COMPOSE_SPANS_TABLE_NAME, null, null);
        } catch (Throwable e) {
            logDatabaseError(e);
        }
    }

    /**
     * Logging and reporting both run for each caught error, so failures stay visible despite the
     * fallback return values.
     */
    private void logDatabaseError(Throwable e) {
        logger.logError("ComposeSpans Database error", e);
        IBGDiagnostics.reportNonFatal(e, "ComposeSpans Database error");
    }
}
