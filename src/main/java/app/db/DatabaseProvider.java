/*
 * Contract for handing out writable and readable SQLiteDatabase handles.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProvider {

    SQLiteDatabase getWritableDatabase();

    SQLiteDatabase getReadableDatabase();
}
