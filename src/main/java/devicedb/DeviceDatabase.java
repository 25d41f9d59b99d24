package devicedb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import devices.DeviceInfo;

/**
 * The device-names database (android-devices.db in the app's databases folder, table devices with
 * manufacturer, name, codename and model), opened read-only; without the file every lookup finds nothing.
 */
public final class DeviceDatabase implements AutoCloseable {
    private final SQLiteDatabase database;

    public DeviceDatabase(Context context) {
        File file = context.getDatabasePath("android-devices.db");
        database = file.exists() ? SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY) : null;
    }

    /** The device with this codename (and model, when given), or null. */
    public DeviceInfo findDevice(String codename, String model) {
        if (database == null || codename == null) {
            return null;
        }
        String selection = model == null ? "codename = ?" : "codename = ? AND model = ?";
        String[] args = model == null ? new String[]{codename} : new String[]{codename, model};
        try (Cursor cursor = database.query("devices", new String[]{"manufacturer", "name", "codename", "model"}, selection, args, null, null, null)) {
            if (cursor.moveToFirst()) {
                return new DeviceInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
            }
        }
        return null;
    }

    @Override
    public void close() {
        if (database != null) {
            database.close();
        }
    }
}
