package app.database.cursor

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** How to open one SQLite database: its file name (null for an in-memory one) and its options. */
class DatabaseConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: DatabaseCallback,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLoss: Boolean,
) {
    @JvmField
    var writeAheadLogging = false
}

/** Creates and migrates a database's schema; [version] is the schema version it brings. */
abstract class DatabaseCallback(@JvmField val version: Int) {
    abstract fun onCreate(db: SQLiteDatabase)

    abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)

    /** By default a downgrade drops nothing and fails, as SQLiteOpenHelper does. */
    open fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        throw IllegalStateException("Can't downgrade database from version $oldVersion to $newVersion")
    }
}

/**
 * The open helper of a [DatabaseConfig]: the schema work goes to [callback]. With [allowDataLoss],
 * a downgrade drops every table and view and starts over with [DatabaseCallback.onCreate].
 */
class CursorDatabaseHelper(
    context: Context,
    name: String?,
    @JvmField val dbRef: Any?,
    @JvmField val callback: DatabaseCallback,
    @JvmField val allowDataLoss: Boolean,
) : SQLiteOpenHelper(context, name, null, callback.version) {
    private val fileName = name

    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
        callback.onUpgrade(db, oldVersion, newVersion)

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (allowDataLoss && fileName != null) {
            // SQLiteOpenHelper runs this inside its transaction and then sets the version on db, so
            // db stays open: the old schema goes and the callback creates the new one.
            val names = db.rawQuery("SELECT type, name FROM sqlite_master WHERE type IN ('table', 'view') AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null)
                .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList() }
            names.forEach { (type, name) -> db.execSQL("DROP $type IF EXISTS \"${name.replace("\"", "\"\"")}\"") }
            callback.onCreate(db)
        } else {
            callback.onDowngrade(db, oldVersion, newVersion)
        }
    }
}
