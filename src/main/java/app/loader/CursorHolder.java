/*
 * A mutable holder whose single public Cursor field callers set and read directly.
 */
package app.loader;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}
