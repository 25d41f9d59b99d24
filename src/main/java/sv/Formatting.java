package sv;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import app.storage.UserDirectoriesKt;

/** Clean-up of what the reader keeps for one edition of a book. */
public final class Formatting {
    private Formatting() {
    }

    /**
     * Deletes the reader's database of the edition (highlights, pages, bookmarks, positions) with its
     * journal files, from the user's BooksDb directory.
     */
    public static void cleanupEdition(Context context, String userId, String editionId) {
        File directory = UserDirectoriesKt.getDirectory(context, userId, "BooksDb");
        for (String suffix : new String[]{".room", ".room-shm", ".room-wal", ".room-journal"}) {
            new File(directory, editionId + suffix).delete();
        }
    }

    /** Wraps an error as the list a channel reply carries: its class name, its text and its cause. */
    public static ArrayList<Object> wrapError(Throwable error) {
        ArrayList<Object> list = new ArrayList<>(3);
        list.add(error.getClass().getSimpleName());
        list.add(error.toString());
        list.add("Cause: " + error.getCause());
        return list;
    }
}
