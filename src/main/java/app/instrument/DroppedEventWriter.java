/*
 * Packs two untyped slots and a long into one object, and each interface method reads them as its
 * own types. apply records dropped-event counts in SQLite, dispatchResult sends a media item with
 * a start position, and execute queues a delivery job. run_2 delegates by kind, and then hands a
 * task to a request coordinator. The fields are never checked against the method, so the
 * constructor used must match the method that will run, or the casts throw ClassCastException.
 */
package app.instrument;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import app.audiobook.dao.AudioBookDao;
import app.db.DatabaseAction;
import app.dispatch4.Callback2;
import app.events.DropReason;
import upload.EventUploader;
import androidx.media3.common.MediaItem;
import app.net.RequestCoordinator;
import guard.GuardedWork;
import storage.EventStore;
import app.tasks.SessionConnection;
import app.tasks.EventDeliveryJob;
import app.tasks.ResultDispatcher;
import app.tasks.ControllerImpl;
import timing.Clock;
import transport.TransportEvent;

import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.ui.view.JustifiedTextView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.instabug.library.apichecker.ReturnableRunnable;

import java.util.HashMap;
import java.util.Map;

public final class DroppedEventWriter implements Callback2, ResultDispatcher, DatabaseAction, GuardedWork, Continuation, ReturnableRunnable {
    public final Object payload;
    public final Object source;
    public final long count;
    /**
     * Read only by run_2; the first two constructors fix it at 2 and 5.
     */
    public final int kind;

    /**
     * The BookPage lands in payload and the JustifiedTextView in source.
     */
    public DroppedEventWriter(final long count, final BookPage source, final JustifiedTextView payload) {
        this.kind = 2;
        this.count = count;
        this.payload = source;
        this.source = payload;
    }

    /**
     * Lays the fields out as then expects: coordinator in payload, map in source.
     */
    public DroppedEventWriter(final RequestCoordinator requestCoordinator, final long countToLog, final HashMap events) {
        this.kind = 5;
        this.payload = requestCoordinator;
        this.count = countToLog;
        this.source = events;
    }

    public DroppedEventWriter(final Object o, final Object o2, final long count, final int kind) {
        this.kind = kind;
        this.payload = o;
        this.source = o2;
        this.count = count;
    }

    // Adds the dropped count to the row for this log source and reason, creating the row if missing.
    @Override
    public final Object apply(final Object o) {
        // Requires source to be a DropReason, payload a String and the argument a SQLiteDatabase;
        // the reason is compared as its decimal string.
        final int reason = ((DropReason)this.source).reason;
        final String logSource = (String)this.payload;
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)o;
        if (!(Boolean)EventStore.readExists(sqLiteDatabase.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[] { logSource, Integer.toString(reason) }), new PaymentMethodChosenListener(15))) {
            final ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", logSource);
            contentValues.put("reason", reason);
            // A new row starts at this.count, so dropping 3 events for an unseen pair stores 3.
            contentValues.put("events_dropped_count", count);
            sqLiteDatabase.insert("log_event_dropped", (String)null, contentValues);
        } else {
            // An existing row grows in place, so a stored 5 plus a count of 3 becomes 8.
            sqLiteDatabase.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + this.count + " WHERE log_source = ? AND reason = ?", new String[] { logSource, Integer.toString(reason) });
        }
        return null;
    }

    @Override
    public final void dispatchResult(final SessionConnection bookDetailsViewModel, final int n) throws RemoteException {
        final ControllerImpl resultEnvelope = (ControllerImpl)this.payload;
        final MediaItem mediaDescriptor = (MediaItem)this.source;
        // Throws NullPointerException here if payload is null, before the controller stub is read.
        resultEnvelope.getClass();
        bookDetailsViewModel.setMediaItemWithStartPosition(resultEnvelope.stub, n, mediaDescriptor.toBundleIncludeLocalConfiguration(), this.count);
    }

    @Override
    public final Object execute() {
        final EventUploader eventJob = (EventUploader)this.payload;
        final TransportEvent transportEvent = (TransportEvent)this.source;
        // The job is due at the clock's current reading plus count; with now 1000 and count 500 it
        // is queued for 1500.
        final long now = ((Clock)eventJob.clock).now();
        final long count = this.count;
        final EventStore eventStore = (EventStore)eventJob.eventStore;
        eventStore.getClass();
        eventStore.enqueue(new EventDeliveryJob(now + count, transportEvent));
        return null;
    }

    @Override
    public final void invoke(final Object o) {
        ((AudioBookDao)o).getClass();
    }

    @Override
    public final Object run_2() {
        // Kind 6 routes to b_2.g; every other kind, including 2 and 5, goes to c_2.m, both given
        // payload, source as a String and count.
        switch (this.kind) {
            default: {
                return com.instabug.library.internal.sharedpreferences.c_2.m((com.instabug.library.internal.sharedpreferences.c_2)this.payload, (String)this.source, this.count);
            }
            case 6: {
                return com.instabug.library.internal.sharedpreferences.b_2.g((com.instabug.library.internal.sharedpreferences.b_2)this.payload, (String)this.source, this.count);
            }
        }
    }

    @Override
    public final Object then(final Task task) {
        return ((RequestCoordinator)this.payload).handleResult(this.count, task, (Map)this.source);
    }
}
