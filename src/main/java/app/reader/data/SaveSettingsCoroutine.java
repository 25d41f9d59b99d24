/*
 * Coroutine body that copies the global reader settings into the user's wide database and then
 * posts them on the default EventBus inside a SyncPreferences event. create makes a fresh instance
 * bound to the same activity and user for each launch, and invoke creates one and runs it.
 * invokeSuspend does all of its work without ever suspending.
 */
package app.reader.data;

import com.bellador.reader.model.db.ReaderSettings;
import com.bellador.reader.repo.database.WideReaderDatabase;
import com.bellador.reader.ui.activity.ReaderActivity;

import app.reader.events.EventHolder;
import app.reader.events.SyncPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.reader.layout.ReaderResource;
import org.greenrobot.eventbus.EventBus;

public final class SaveSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReaderActivity activity;
    public final String userID;

    public SaveSettingsCoroutine(ReaderActivity activity, String userID, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.userID = userID;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveSettingsCoroutine(activity, userID, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // invokeSuspend never returns COROUTINE_SUSPENDED, so the save has already run when this
        // returns Unit.
        SaveSettingsCoroutine coroutine = (SaveSettingsCoroutine) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any database is opened.
        kotlin.ResultKt.throwOnFailure(result);
        // Opens a new Room instance on every run. It is closed in the try block, or in the catch
        // if an exception occurs there.
        WideReaderDatabase db = WideDatabases.openDatabase(activity, userID);
        // Takes a snapshot of the static ReaderResource.settings at this moment. The tenth
        // argument is always false, not read from the settings.
        ReaderSettings settings = new ReaderSettings(
                ReaderResource.settings.fontFamily.fontId,
                ReaderResource.settings.readerTheme.mode,
                ReaderResource.settings.fontAdd,
                ReaderResource.settings.activityBrightness,
                ReaderResource.settings.isBrightnessChanged,
                ReaderResource.settings.isNightShiftEnabled,
                ReaderResource.settings.isContinuousVerticalScrollEnabled,
                ReaderResource.settings.readerLineSpacing,
                ReaderResource.settings.preferredAlignment,
                false,
                ReaderResource.settings.isVolumeUpAndDownEnabled,
                ReaderResource.settings.isEdgeTapEnabled,
                ReaderResource.settings.preferredEdgesMode,
                ReaderResource.settings.isForcedBold);
        try {
            // Calling deleteAll before insert leaves the new row as the only settings row. The
            // event is posted only after both writes and the close succeed. Any exception skips
            // the post, and the coroutine still returns Unit.
            db.getReaderSettingsDao().deleteAll();
            db.getReaderSettingsDao().insert(settings);
            db.close();
            EventBus.getDefault().post(new EventHolder(new SyncPreferences(settings)));
        } catch (Exception ignored) {
            db.close();
        }
        return Unit.INSTANCE;
    }
}
