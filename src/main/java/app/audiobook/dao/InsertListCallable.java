/*
 * Runs one list insert for AudioBookDaoImpl inside an explicit database transaction: call
 * delegates to insertAll, which picks the adapter by mode and passes it the whole list.
 */
package app.audiobook.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/** Inserts a list of audio books (mode 0) or chapters (any other mode) in one transaction. */
public final class InsertListCallable implements Callable {
    public final int mode;
    public final AudioBookDaoImpl dao;
    public final List entities;

    public InsertListCallable(AudioBookDaoImpl dao, List entities, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.entities = entities;
    }

    public final Unit insertAll() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                RoomDatabase database = dao.__db;
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // back, so the list is stored whole or not at all.
                database.beginTransaction();
                try {
                    dao.__insertAdapterOfAudioBookEntity.insert(entities);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
            default: {
                RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    // The raw List goes to the chapter adapter unchecked, and any element that is
                    // not a ChapterEntity fails in its bind.
                    dao.__insertAdapterOfChapterEntity.insert(entities);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
        }
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                insertAll();
                return unit;
            }
            default: {
                insertAll();
                return unit;
            }
        }
    }
}
