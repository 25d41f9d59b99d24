/*
 * Reads the stored reader-settings rows and, when the first row is not yet synced, passes it to
 * StartupHelper.saveReaderSettings along with a DatabaseCleanup for the same database. The
 * database is closed afterward, and any exception is logged instead of leaving the coroutine.
 */
package app.reader.layout;

import com.bellador.reader.model.db.ReaderSettings;
import com.bellador.reader.repo.database.WideReaderDatabase;

import app.aldarel.StartupHelper;
import app.util2.AppHelpers;
import app.util5.AppUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RestoreSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WideReaderDatabase database;
    public final StartupHelper settingsUpdater;

    public RestoreSettingsCoroutine(WideReaderDatabase database, StartupHelper settingsUpdater, Continuation continuation) {
        super(2, continuation);
        this.database = database;
        this.settingsUpdater = settingsUpdater;

    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RestoreSettingsCoroutine(this.database, this.settingsUpdater, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestoreSettingsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        try {
            ArrayList all = this.database.getReaderSettingsDao().getAll();
            // isEmpty is true when getAll returned at least one row; with no rows the first test
            // below short-circuits, so all.get(0) is never reached on an empty list.
            boolean isEmpty = all.isEmpty() ^ true;
            StartupHelper startupHelper = this.settingsUpdater;
            // Worked: no rows, or a first row with isSynced true, saves nothing; an unsynced first
            // row is saved; rows after index 0 are never looked at.
            if (!isEmpty || ((ReaderSettings) all.get(0)).isSynced) {
                // This branch only null-checks settingsUpdater.
                startupHelper.getClass();
            } else {
                Object obj2 = all.get(0);
                // The DatabaseCleanup's run clears the settings table through
                // ClearDatabaseCoroutine.
                StartupHelper.saveReaderSettings((ReaderSettings) obj2, new DatabaseCleanup(this.database));
            }
            // close runs after either branch, but an exception from getAll or saveReaderSettings
            // jumps to the catch before reaching it.
            this.database.close();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return Unit.INSTANCE;
    }
}
