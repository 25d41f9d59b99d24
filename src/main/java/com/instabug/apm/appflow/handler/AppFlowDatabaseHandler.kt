/*
 * Stores app flows and their key/value attributes in the apm_flow and apm_flow_attribute tables,
 * and answers queries about them by launch and by APM session. Every public operation goes through
 * wrapDatabaseAction, which catches any failure, logs and reports it, and returns a fallback: -1
 * for inserts, 0 for counts and updates, or an empty list. Most writes affect only active flows,
 * meaning flows of the given app launch with is_ended = 0. Attribute operations resolve a flow
 * name to the newest such flow, the one with the highest id. Flows are tied to a session through
 * apm_session_id, which migrateFlows sets and which the session reads and trims filter on.
 */
package com.instabug.apm.appflow.handler

import android.content.ContentValues
import android.database.Cursor
import com.instabug.apm.appflow.model.AppFlowAttributeModel
import com.instabug.apm.appflow.model.AppFlowInsertionModel
import com.instabug.apm.appflow.model.AppFlowModel
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper
import com.instabug.library.internal.storage.cache.db.contract.apm.ApmAppFlowEntry
import com.instabug.library.internal.storage.cache.dbv2.joinToArgs
import com.instabug.library.map.Mapper
import com.instabug.library.parse.Parser

class AppFlowDatabaseHandler constructor(
    private val databaseManager: DatabaseManager,
    private val logger: InternalLogger,
    private val appFlowContentValuesMapper: Mapper<AppFlowInsertionModel, ContentValues>,
    private val attributeContentValuesMapper: Mapper<AppFlowAttributeModel, ContentValues>,
    private val parser: Parser<Cursor?, List<AppFlowModel>>,
) : AppFlowRepository {

    /**
     * A getter, so openDatabase runs again on every access and each operation fetches its own
     * handle.
     */
    private val database: SQLiteDatabaseWrapper get() = databaseManager.openDatabase()

    override fun insertFlow(insertionModel: AppFlowInsertionModel): Long {
        return wrapDatabaseAction("insert new app flow") {
            // A thrown exception becomes null in the wrapper, so the caller gets -1 instead of a
            // row id.
            database.insert("apm_flow", null, appFlowContentValuesMapper.map(insertionModel))
        } ?: -1
    }

    override fun endFlowWithReason(name: String, reason: Int, appLaunchId: String): Int {
        return wrapDatabaseAction("end app flow with reason") {
            // Matches every active flow with this name in the launch, not only the newest one, and
            // returns how many rows it ended.
            database.update(
                "apm_flow",
                ContentValues().apply {
                    put("end_reason", reason)
                    put("is_ended", true)
                },
                "apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                arrayOf(name, appLaunchId)
            )
        } ?: 0
    }

    override fun endFlowWithDuration(name: String, duration: Long, appLaunchId: String): Int {
        return wrapDatabaseAction("end app flow with duration") {
            // Stores the given duration in end_time_mu and ends the matching flows, using the same
            // active-flow match as endFlowWithReason.
            database.update(
                "apm_flow",
                ContentValues().apply {
                    put("end_time_mu", duration)
                    put("is_ended", true)
                },
                "apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                arrayOf(name, appLaunchId)
            )
        } ?: 0
    }

    override fun addAttribute(name: String, key: String, value: String, appLaunchId: String): Long {
        // With no active flow of this name, or a failed lookup, nothing is inserted and -1 is
        // returned.
        val flowId = findFlowId(name, appLaunchId) ?: return -1

        return wrapDatabaseAction("add app flow attribute") {
            database.insert(
                "apm_flow_attribute",
                null,
                attributeContentValuesMapper.map(AppFlowAttributeModel(flowId, key, value))
            )
        } ?: -1
    }

    override fun removeAttribute(name: String, key: String, appLaunchId: String): Int {
        return wrapDatabaseAction("remove app flow attribute") {
            // The subquery's ORDER BY id DESC LIMIT 1 limits the delete to the newest active flow
            // of that name. Attributes of older duplicates with the same key stay.
            database.delete(
                "apm_flow_attribute",
                "flow_id IN (SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1) AND key = ?",
                arrayOf(name, appLaunchId, key)
            )
        } ?: 0
    }

    override fun updateAttribute(name: String, key: String, newValue: String, appLaunchId: String): Int {
        return wrapDatabaseAction("update app flow attribute") {
            database.update(
                "apm_flow_attribute",
                ContentValues().apply { put("value", newValue) },
                "flow_id IN (SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1) AND key = ?",
                arrayOf(name, appLaunchId, key)
            )
        } ?: 0
    }

    override fun migrateFlows(newSession: String, appLaunchId: String): Int {
        return wrapDatabaseAction("migrate app flows") {
            // Only active flows of the launch move to the new session. Ended flows keep the
            // session they finished in.
            database.update(
                "apm_flow",
                ContentValues().apply { put("apm_session_id", newSession) },
                "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                arrayOf(appLaunchId)
            )
        } ?: 0
    }

    override fun countAttributes(name: String, appLaunchId: String): Int {
        return wrapDatabaseAction("getting attribute count") {
            // A null cursor makes the block yield null, which the wrapper turns into 0, the same
            // as an empty result.
            database.rawQuery(
                "SELECT COUNT(*) FROM apm_flow_attribute WHERE flow_id IN (SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1)",
                arrayOf(name, appLaunchId)
            )?.use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }
        } ?: 0
    }

    override fun getFlowsBySession(sessionId: String): List<AppFlowModel> {
        return wrapDatabaseAction("retrieve app flows") {
            // The LEFT JOIN gives one row per attribute, and one row with null key and value for a
            // flow without attributes. Ordering by flow id keeps each flow's rows next to each
            // other for the parser.
            database.rawQuery(
                "SELECT apm_flow.*, apm_flow_attribute.key, apm_flow_attribute.value FROM apm_flow LEFT JOIN apm_flow_attribute ON apm_flow_attribute.flow_id = apm_flow.id WHERE apm_flow.apm_session_id = ? ORDER BY apm_flow.id",
                arrayOf(sessionId)
            ).use { cursor -> parser.parse(cursor) }
        } ?: emptyList()
    }

    override fun countFlowsBySession(sessionId: String): Int {
        return wrapDatabaseAction("get app flows count") {
            database.rawQuery(
                "SELECT COUNT(*) FROM apm_flow WHERE apm_session_id = ?",
                arrayOf(sessionId)
            )?.use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }
        } ?: 0
    }

    override fun trimFlowsForSession(sessionId: String, keepMostRecent: Int): Int {
        return wrapDatabaseAction("trim app flows") {
            // keepMostRecent is bound as text into LIMIT. For example, a session holding ids 1 to
            // 5 with keepMostRecent = 2 keeps 4 and 5 and deletes 1, 2 and 3.
            database.delete(
                "apm_flow",
                "apm_session_id = ? AND id NOT IN (SELECT id FROM apm_flow WHERE apm_session_id = ? ORDER BY id DESC LIMIT ?)",
                arrayOf(sessionId, sessionId, keepMostRecent.toString())
            )
        } ?: 0
    }

    override fun trimFlowsExcludingSession(sessionId: String, keepMostRecent: Int): Int {
        return wrapDatabaseAction("trim app flows") {
            // The IS NULL checks are needed because != against NULL is never true in SQL, so flows
            // without a session would otherwise never be trimmed. The newest keepMostRecent flows
            // outside the given session survive.
            database.delete(
                "apm_flow",
                "(apm_session_id != ? OR apm_session_id IS NULL)  " +
                    "AND id NOT IN (SELECT id FROM apm_flow " +
                    "WHERE (apm_session_id != ? OR apm_session_id IS NULL) " +
                    "ORDER BY id DESC LIMIT ?)",
                arrayOf(sessionId, sessionId, keepMostRecent.toString())
            )
        } ?: 0
    }

    override fun deleteDanglingFlows(launchId: String): Int {
        return wrapDatabaseAction("drop dangling flows") {
            // Deletes flows never assigned a session if they belong to another launch or have
            // ended. Active unassigned flows of the current launch stay.
            database.delete(
                "apm_flow",
                "apm_session_id IS NULL AND (app_launch_id != ? OR is_ended == 1)",
                arrayOf(launchId)
            )
        } ?: 0
    }

    override fun setCoreSessionId(coreSessionId: String, appLaunchId: String): Int {
        return wrapDatabaseAction("set active flows coreSessionId") {
            // The IS NULL condition keeps the first core session id recorded, so later calls do
            // not overwrite it.
            database.update(
                "apm_flow",
                ContentValues().apply { put("first_core_session_id", coreSessionId) },
                "first_core_session_id IS NULL AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                arrayOf(appLaunchId)
            )
        } ?: 0
    }

    /**
     * queryStrings fills this list row by row. If the query fails partway, the rows read so far
     * are still returned.
     */
    override fun getUnreadySessionIds(sessionIds: List<String>, launchId: String): List<String> {
        val unreadySessionIds = mutableListOf<String>()
        wrapDatabaseAction("get unready core session ids") {
            queryStrings(
                unreadySessionIds,
                buildUnreadyQuery(sessionIds),
                arrayOf(*sessionIds.toTypedArray(), launchId, "V3")
            )
        }

        return unreadySessionIds
    }

    override fun setBackgroundState(isBackground: Boolean, appLaunchId: String): Int {
        return wrapDatabaseAction("set active flows background state") {
            // The is_background != ? condition skips flows already in the requested state, so the
            // count covers only flows that actually changed.
            database.update(
                "apm_flow",
                ContentValues().apply { put("is_background", isBackground) },
                "is_background != ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                arrayOf(boolToDb(isBackground), appLaunchId)
            )
        } ?: 0
    }

    override fun setEndReason(reason: Int, backgroundState: Boolean?, appLaunchId: String): Int {
        return wrapDatabaseAction("set active app flows end reason") {
            database.update(
                "apm_flow",
                ContentValues().apply {
                    put("end_reason", reason)
                    // A null backgroundState leaves is_background untouched and updates only
                    // end_reason.
                    backgroundState?.let { put("is_background", it) }
                },
                "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                arrayOf(appLaunchId)
            )
        } ?: 0
    }

    override fun endAbandonedActiveFlows(appLaunchId: String, reason: Int): Int {
        return wrapDatabaseAction("end abandoned active app flows") {
            // Ends only active flows whose end_reason already equals reason, for example one set
            // earlier by setEndReason. It leaves end_time_mu as it is.
            database.update(
                "apm_flow",
                ContentValues().apply { put("is_ended", true) },
                "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 " +
                    "AND end_reason = ?",
                arrayOf(appLaunchId, reason.toString())
            )
        } ?: 0
    }

    override fun clear() {
        wrapDatabaseAction("clear app flows") {
            database.execSQL(ApmAppFlowEntry.DELETE_ALL)
        }
    }

    // Adds the first column of every returned row to [out].
    private fun queryStrings(out: MutableList<String>, sql: String, args: Array<String>): Cursor? {
        // The returned cursor has already been closed by use.
        return database.rawQuery(sql, args)?.apply {
            use {
                if (moveToFirst()) {
                    do {
                        out.add(getString(0))
                    } while (moveToNext())
                }
            }
        }
    }

    // Id of the latest active flow with this name in the given launch.
    private fun findFlowId(name: String, appLaunchId: String): Long? {
        return wrapDatabaseAction("get app flow by name") {
            // If the id column is missing, getColumnIndexOrThrow throws and the wrapper returns
            // null, the same result as no matching flow.
            database.rawQuery(
                "SELECT id FROM apm_flow WHERE apm_flow.name = ? AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0 ORDER BY id DESC LIMIT 1",
                arrayOf(name, appLaunchId)
            )?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(cursor.getColumnIndexOrThrow("id")) else null }
        }
    }

    private fun <T> wrapDatabaseAction(description: String, action: () -> T): T? {
        // runCatching catches every Throwable. A null result can mean either a failure or an
        // action that itself returned null, and callers treat both the same.
        return kotlin.runCatching(action)
            .onFailure { throwable -> logError(throwable, description) }
            .getOrNull()
    }

    private fun logError(throwable: Throwable, action: String?) {
        // Builds one message that goes to both the internal logger and the non-fatal diagnostics
        // report.
        val message = "APM app flow database error ${action?.let { ": $it" }}"
        logger.error(message, throwable)
        IBGDiagnostics.reportNonFatal(throwable, message)
    }

    private fun buildUnreadyQuery(coreSessionIds: List<String>) = buildString {
        append("SELECT DISTINCT apm_session_table.core_session_id ")
        append("FROM apm_session_table ")
        append("INNER JOIN apm_flow ON apm_flow.apm_session_id = apm_session_table.session_id ")
        // This IN list must come before the other two placeholders, because the arguments start
        // with the ids.
        append("WHERE apm_session_table.core_session_id IN ${coreSessionIds.joinToArgs()} ")
        append("AND apm_flow.app_launch_id = ? ")
        append("AND apm_flow.is_ended = 0 ") // ACTIVE flows.
        append("AND apm_session_table.core_session_version = ? ")
    }

    /**
     * Selection arguments are strings, so booleans are compared as "1" and "0".
     */
    private fun boolToDb(value: Boolean): String = if (value) "1" else "0"

    companion object
}
