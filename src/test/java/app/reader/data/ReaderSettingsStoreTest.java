/*
 * A Robolectric test that writes reader settings into a Room database file kept under a user's
 * directory, closes it, and reopens it. It checks that the row survived, that a second insert with
 * the same font leaves one row holding the new brightness, and that another user's database is
 * empty.
 */
package app.reader.data;

import android.content.Context;

import androidx.room.Room;

import com.bellador.reader.model.db.ReaderSettings;
import com.bellador.reader.repo.database.WideReaderDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

import app.storage.UserDirectoriesKt;

import static org.junit.Assert.assertEquals;

/** The reader's settings are kept in the member's own reader database and survive reopening it. */
@RunWith(RobolectricTestRunner.class)
public class ReaderSettingsStoreTest {
    private static ReaderSettings settings(int font, float brightness) {
        // Only the font and brightness vary; the rest are fixed, so the list assertions below
        // depend on just those two values.
        return new ReaderSettings(font, 2, 1, brightness, true, false, true, 1.5f, 0, false, true, true, 1, false);
    }

    /** As WideDatabases.openDatabase opens it (that class is not in the build while the reader screen is out). */
    private static WideReaderDatabase open(Context context, String user) {
        File file = new File(UserDirectoriesKt.getDirectory(context, user, "WideDB"), "belladorReaderWide.room");
        // allowMainThreadQueries lets the DAO calls run directly on the test thread.
        return Room.databaseBuilder(context, WideReaderDatabase.class, file.getPath()).allowMainThreadQueries().build();
    }

    @Test
    public void settingsSurviveReopeningAndReplaceTheSameFont() {
        Context context = RuntimeEnvironment.getApplication();
        WideReaderDatabase db = open(context, "42");
        db.getReaderSettingsDao().insert(settings(3, 0.4f));
        db.close();

        // Reopening from the same path shows the row reached the file, not just the closed
        // instance.
        db = open(context, "42");
        assertEquals(Collections.singletonList(settings(3, 0.4f)), db.getReaderSettingsDao().getAll());
        db.getReaderSettingsDao().insert(settings(3, 0.9f));
        // Still a single element with brightness 0.9, so the insert replaced the font-3 row
        // instead of adding a second one.
        assertEquals(Collections.singletonList(settings(3, 0.9f)), db.getReaderSettingsDao().getAll());
        db.close();

        // User "7" resolves to a different directory, hence its own empty database.
        assertEquals(0, open(context, "7").getReaderSettingsDao().getAll().size());
    }
}
