/*
 * Supplies SQLite cursors for a query whose arguments come from binder. When the database asks for
 * a cursor, the arguments are bound onto the compiled SQLiteQuery through SqlQueryBinder, and then
 * an ordinary SQLiteCursor wraps it.
 */
package database.cursor

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery as QueryBinder

class QueryCursorFactory(private val binder: QueryBinder) :
    (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> SQLiteCursor {
    override fun invoke(
        database: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): SQLiteCursor {
        val sqlQueryBinder = SqlQueryBinder(query!!)
        binder.bindTo(sqlQueryBinder)
        return SQLiteCursor(driver, editTable, query)
    }

}
