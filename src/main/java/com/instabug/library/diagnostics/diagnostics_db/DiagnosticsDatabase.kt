/*
 * Wraps one SQLite database for diagnostics data behind a process-wide instance and sends every
 * query, insert, update, delete, raw statement and transaction call through the diagnostics
 * database executor. Each public operation goes to runOnPool, which opens the database through the
 * helper when needed and then calls runDatabaseOperation. That step runs the work only on an open
 * database, reports any exception as a non-fatal plus a log line, and returns null, which callers
 * turn into -1 or 0. A helper must already be set by initialize or by get before the first
 * operation, or the database stays null.
 */
package com.instabug.library.diagnostics.diagnostics_db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.internal.storage.cache.dbv2.IBGContentValues
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor
import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider
import np.l1_2

internal class DiagnosticsDatabase private constructor() {
    /**
     * Null means not yet resolved; it stays null until an application context exists, then caches
     * the answer once.
     */
    private var transactionEnabled: Boolean? = null
    private var database: SQLiteDatabase? = null

    private val isDatabaseOpen: Boolean
        @Synchronized get() = database?.isOpen == true

    /**
     * Until a context is available this reports false, so begin and end transaction do nothing in
     * that window.
     */
    private val isTransactionEnabled: Boolean
        @Synchronized get() {
            if (transactionEnabled == null && Instabug.getApplicationContext() != null) {
                val context = Instabug.getApplicationContext()
                transactionEnabled = !InstabugCore.isDatabaseTransactionDisabled(context!!)
            }
            return transactionEnabled != null && transactionEnabled!!
        }

    @Synchronized
    private fun openDatabaseIfNeeded() {
        // Also reopens after deleteDatabase closed the helper, because the old reference then
        // reports not open.
        if (database?.isOpen != true) {
            database = helper?.writableDatabase
        }
    }

    @JvmOverloads
    fun query(
        table: String, columns: Array<String>? = null,
        selection: String? = null, selectionArgs: List<IBGWhereArg>? = null,
        groupBy: String? = null, having: String? = null,
        orderBy: String? = null, limit: String? = null
    ): IBGCursor? {
        // Returns null when the database is closed or the query throws, so callers must handle a
        // missing cursor.
        return runOnPool("DB query failed") { database ->
            IBGCursor(
                database.query(
                    table,
                    columns,
                    selection,
                    IBGWhereArg.argsListToStringArray(selectionArgs),
                    groupBy,
                    having,
                    orderBy,
                    limit
                )
            )
        }
    }

    fun insert(table: String, nullColumnHack: String?, values: IBGContentValues): Long {
        // A null result from a failed or skipped operation becomes -1, the same value
        // SQLiteDatabase.insert uses for a failed row.
        return runOnPool("DB insertion failed") { db ->
            db.insert(
                table,
                nullColumnHack,
                values.toContentValues()
            )
        } ?: -1L
    }

    fun insertWithConflictIgnore(
        table: String,
        nullColumnHack: String?,
        values: IBGContentValues
    ): Long {
        // CONFLICT_IGNORE leaves an existing row untouched, and SQLite then returns -1 for that
        // call as well.
        return runOnPool("DB insertion with on conflict failed") { db: SQLiteDatabase ->
            db.insertWithOnConflict(table, nullColumnHack, values.toContentValues(), SQLiteDatabase.CONFLICT_IGNORE)
        } ?: -1L
    }

    fun insertOrReplace(table: String, nullColumnHack: String?, values: IBGContentValues): Long {
        // CONFLICT_REPLACE deletes the clashing row and inserts the new one, so the returned row
        // id can change.
        return runOnPool("DB insertion with on conflict replace failed") { db ->
            db.insertWithOnConflict(table, nullColumnHack, values.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE)
        } ?: -1L
    }

    fun delete(table: String, whereClause: String? = null, selectionArgs: List<IBGWhereArg>? = null): Int {
        // Failure or a closed database reads as 0 rows deleted, which cannot be told apart from no
        // matching rows.
        return runOnPool("DB deletion failed") { db: SQLiteDatabase ->
            db.delete(
                table,
                whereClause,
                IBGWhereArg.argsListToStringArray(selectionArgs)
            )
        } ?: 0
    }

    fun update(
        table: String,
        values: IBGContentValues,
        whereClause: String?,
        whereArgs: List<IBGWhereArg>?
    ): Int {
        // As with delete, 0 covers both no matching rows and a failed or skipped update.
        return runOnPool("DB update failed") { db ->
            db.update(
                table, values.toContentValues(), whereClause,
                IBGWhereArg.argsListToStringArray(whereArgs)
            )
        } ?: 0
    }

    fun executeRawStatement(
        preparedSQLStatement: String,
        operation: (SQLiteStatement) -> Any?
    ): Any? {
        return runOnPool("DB execution a sql failed") { db ->
            val statement = db.compileStatement(preparedSQLStatement)
            statement?.let { operation(it) }
        }
    }

    @Synchronized
    fun deleteDatabase(context: Context): Boolean {
        // Returns false when no helper has been set; otherwise the helper is closed before its
        // file is deleted by name.
        if (helper != null) {
            helper!!.close()
            return context.deleteDatabase(helper!!.databaseName)
        }
        return false
    }

    @Synchronized
    private fun logDatabaseState(message: String) {
        // Chooses the log level by state: uninitialized and closed databases are errors, while a
        // failure on an open database is a warning carrying the given message.
        if (database == null) {
            InstabugSDKLogger.e(
                "IBG-Core",
                "Attempted to do operation on an uninitialized database. Falling back silently"
            )
        } else if (!database!!.isOpen) {
            InstabugSDKLogger.e("IBG-Core", "Attempted to do operation on a closed database. Falling back silently")
        } else {
            InstabugSDKLogger.w("IBG-Core", message)
        }
    }

    // Opens the database if needed and runs the operation on the diagnostics database executor
    private fun <T> runOnPool(errorMessage: String, operation: (SQLiteDatabase) -> T): T? {
        return PoolProvider.getDiagnosticsDatabaseExecutor().executeAndGet {
            openDatabaseIfNeeded()
            runDatabaseOperation(errorMessage, operation)
        }
    }

    private fun <T> runDatabaseOperation(errorMessage: String, operation: (SQLiteDatabase) -> T): T? {
        val result = runCatching {
            // A closed database is not an exception: it is logged and yields null without a
            // non-fatal report.
            if (isDatabaseOpen) {
                database?.let { operation(it) }
            } else {
                logDatabaseState(errorMessage)
                null
            }
        }

        val exception = result.exceptionOrNull()
        // Only thrown failures reach here; the report and the log both carry the operation's error
        // message.
        if (exception != null) {
            IBGDiagnostics.reportNonFatal(
                exception,
                "$errorMessage: ${exception.message}${l1_2.z(exception)}"
            )
            logDatabaseState("$errorMessage due to: ${exception.message}")
        }
        return result.getOrNull()
    }

    fun beginTransaction() {
        // This runs on the diagnostics executor, the same thread that runs the other operations.
        runOnPool("DB transaction failed") { database ->
            if (isTransactionEnabled) {
                database.beginTransaction()
            }
        }
    }

    fun endTransaction(): Unit? {
        // Unlike runOnPool this does not open the database first; if it closed after
        // beginTransaction the end is only logged.
        return PoolProvider.getDiagnosticsDatabaseExecutor().executeAndGet {
            runDatabaseOperation("DB end transaction not successful") { database ->
                if (isTransactionEnabled) {
                    // Every transaction is marked successful before it ends, so work done in it is
                    // committed rather than rolled back.
                    database.setTransactionSuccessful()
                    database.endTransaction()
                }
            }
        }
    }

    companion object {
        private var instance: DiagnosticsDatabase? = null
        private var helper: DiagnosticsDatabaseHelper? = null

        @Synchronized
        fun initialize(helper: DiagnosticsDatabaseHelper) {
            // Only the first call takes effect; a helper passed later is ignored while an instance
            // exists.
            if (instance == null) {
                instance = DiagnosticsDatabase()
                this.helper = helper
            }
        }

        @JvmStatic
        @Synchronized
        fun get(): DiagnosticsDatabase {
            if (instance == null) {
                // Builds a helper from the application context on first use when initialize was
                // never called.
                val context = Instabug.getApplicationContext()
                if (context != null) {
                    initialize(DiagnosticsDatabaseHelper(context))
                }
                // Still null here means no application context was available, so no database can
                // be created.
                if (instance == null) {
                    throw IllegalStateException("IBG-Core is not initialized, call init(..) method first.")
                }
            }

            return instance!!
        }

    }
}
