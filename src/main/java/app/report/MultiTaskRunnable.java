/*
 * Gathers several unrelated callbacks in one class, and each interface method casts the four
 * stored values (three objects and a long) differently. schedule submits a stored Runnable or
 * Callable to an executor's scheduled pool, and onProviderReady prepares a session. onSuccess
 * opens a network connection once auth tokens arrive, and onReportDialogResult handles the
 * abuse-report choice. execute bumps event delivery attempts and books the next delivery, and
 * run_2 records a custom trace. Each method relies on the instance having been built with values
 * of the types it casts to, and a mismatch fails with ClassCastException at the call.
 */
package app.report;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import app.base.RtlBaseActivity;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.ReportAbuseTypes;
import com.bellador.app.ui.activities.profile.ProfileActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.tubesock.WebSocketException;
import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.diagnostics.customtraces.CustomTraceHelper;

import app.util6.ApiErrorHandler;
import common.SessionPayload;

import components.SessionComponent;
import components.SessionComponentImpl;

import connection.Connection;
import connection.ConnectionManager;
import connection.ConnectionState;
import connection.SocketConnection;
import connection.TimeoutTask;

import app.core.CommonUtils;

import dialog.ChoiceListener;

import guard.GuardedWork;

import handlers.MessageHandler;

import info.InfoKeys;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import providers.ProviderListener;
import providers.ProviderResult;

import runtime.Intrinsics;

import scheduling.DelegatingExecutor;
import scheduling.FutureScheduler;
import scheduling.RunnableTask;

import sockets.SocketClient;

import storage.EventStore;

import app.tasks.CountAttemptsQuery;
import app.tasks.EventDeliveryJob;

import timing.Clock;

import transport.TransportEvent;

import upload.EventUploader;

import websocket.SocketReader;
import websocket.SocketSession;

import work.CallableTask;

/**
 * Shared callback holder; {@code kind} selects how the captured values are used.
 */
public final class MultiTaskRunnable implements ChoiceListener, GuardedWork, FutureScheduler, ProviderListener, OnSuccessListener, ReturnableRunnable {
    /**
     * Set by every constructor; two constructors fix it at 4 and 5, and schedule is the only
     * method that reads it, treating 2 as the Runnable case.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * The one primitive slot: a delay for schedule, an attempt number for onSuccess, a content id
     * for the report dialog, and a time offset for execute.
     */
    public final long number;
    public final Object third;

    public MultiTaskRunnable(Object first, Object second, long number, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
    }

    @Override
    public final ScheduledFuture schedule(MessageHandler messageHandler) {
        int kind = this.kind;
        long delay = this.number;
        Object unit = this.third;
        Object task = this.second;
        DelegatingExecutor executor = (DelegatingExecutor) this.first;
        // Kind 2 wraps the task as a Runnable; every other kind treats it as a Callable, so a
        // plain Runnable stored with another kind fails the cast.
        switch (kind) {
            case 2:
                return executor.scheduledExecutor.schedule(new RunnableTask(executor, (Runnable) task, messageHandler, 1), delay, (TimeUnit) unit);
            default:
                return executor.scheduledExecutor.schedule(new CallableTask(executor, (Callable) task, messageHandler, 1), delay, (TimeUnit) unit);
        }
    }

    @Override
    public final void onProviderReady(ProviderResult providerResult) {
        ((SessionComponentImpl) ((SessionComponent) providerResult.get())).prepareSession((String) this.third, (String) this.first, this.number, (SessionPayload) this.second);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        ConnectionManager manager = (ConnectionManager) this.first;
        Task authTask = (Task) this.second;
        Task extraTask = (Task) this.third;
        // When the captured attempt number differs from the manager's current one, this result
        // belongs to an older fetch and is dropped without touching state.
        long latestAttempt = manager.attemptId;
        long attempt = this.number;
        Logger logger = manager.logger;
        if (attempt != latestAttempt) {
            logger.debug("Ignoring getToken result, because this was not the latest attempt.", null);
            return;
        }
        ConnectionState state = manager.state;
        if (state == ConnectionState.GettingToken) {
            logger.debug("Successfully fetched token, opening connection", null);
            String token = (String) authTask.getResult();
            String extraToken = (String) extraTask.getResult();
            ConnectionState currentState = manager.state;
            CommonUtils.hardAssert(currentState == ConnectionState.GettingToken, "Trying to open network connection while in the wrong state: %s", currentState);
            // A null token still opens a connection; it only reports the session as
            // unauthenticated first.
            if (token == null) {
                manager.infoListener.update(InfoKeys.AUTHENTICATED, Boolean.FALSE);
            }
            manager.authToken = token;
            manager.extraToken = extraToken;
            // State moves to Connecting before the connection is built, so a repeated callback for
            // the same attempt matches neither GettingToken nor Disconnected and does nothing.
            manager.state = ConnectionState.Connecting;
            Connection connection = new Connection(manager.context, manager.hostInfo, manager.host, manager, manager.sessionId, extraToken);
            manager.connection = connection;
            Logger connectionLogger = connection.logger;
            if (connectionLogger.isDebugEnabled()) {
                connectionLogger.debug("Opening a connection", null);
            }
            SocketConnection socketConnection = connection.socketConnection;
            SocketClient client = socketConnection.client;
            // A failed connect is not rethrown: the socket is closed and its reader and writer
            // threads are joined, so they end before the method continues.
            try {
                ((SocketSession) client.socket).connect();
            } catch (WebSocketException e) {
                if (((SocketConnection) client.owner).logger.isDebugEnabled()) {
                    ((SocketConnection) client.owner).logger.debug("Error connecting", e);
                }
                ((SocketSession) client.socket).close();
                try {
                    SocketSession socket = (SocketSession) client.socket;
                    SocketReader reader = socket.reader;
                    // The reader thread is joined only if it was ever started.
                    if (reader.thread.getState() != Thread.State.NEW) {
                        reader.thread.join();
                    }
                    socket.writerThread.join();
                } catch (InterruptedException interrupted) {
                    ((SocketConnection) client.owner).logger.error("Interrupted while shutting down websocket threads", interrupted);
                }
            }
            // The 30-second timeout is scheduled whether connect succeeded or failed, and its
            // future is kept on the socket connection.
            socketConnection.timeoutFuture = socketConnection.executor.schedule(new TimeoutTask(socketConnection, 1), 30000L, TimeUnit.MILLISECONDS);
            return;
        }
        if (state == ConnectionState.Disconnected) {
            logger.debug("Not opening connection after token refresh, because connection was set to disconnected", null);
        }
    }

    @Override
    public final void onReportDialogResult(final int choice) {
        final RtlBaseActivity rtlBaseActivity = (RtlBaseActivity) this.first;
        Intrinsics.checkNotNullParameter(rtlBaseActivity, "$activity");
        final ReportAbuseTypes reportAbuseTypes = (ReportAbuseTypes) this.second;
        Intrinsics.checkNotNullParameter(reportAbuseTypes, "$type");
        final String contentText = (String) this.third;
        Intrinsics.checkNotNullParameter(contentText, "$contentText");
        final long contentId = this.number;
        // Choice 0 opens the comment dialog; any other choice shows a toast and, when the host is
        // a ProfileActivity, closes it.
        if (choice != 0) {
            Context context = MainApplication.appContext;
            Intrinsics.checkNotNull(context);
            ApiErrorHandler.showToast(context, "تم حظر المستخدم", 1);
            if (rtlBaseActivity instanceof ProfileActivity) {
                rtlBaseActivity.finish();
                return;
            }
            return;
        }
        // The same field is handed to the listener, which reads its text when the positive button
        // is pressed, so the report takes whatever was typed at that moment.
        final EditText editText = new EditText(rtlBaseActivity);
        editText.setHint("الرجاء كتابه تعليقك علي الاساءه");
        new AlertDialog.Builder(rtlBaseActivity).setTitle(rtlBaseActivity.getString(R.string.report_abuse)).setMessage("").setView(editText).setPositiveButton("تبليغ", new AbuseReportClickListener(reportAbuseTypes, contentId, contentText, editText)).setNegativeButton(rtlBaseActivity.getString(R.string.cancel), null).create().show();
    }

    @Override
    public final Object execute() {
        EventUploader uploader = (EventUploader) this.first;
        Iterable events = (Iterable) this.second;
        TransportEvent transportEvent = (TransportEvent) this.third;
        EventStore eventStore = (EventStore) uploader.eventStore;
        // An empty batch skips the attempt bump and the over-limit count, but the next delivery is
        // still booked.
        if (events.iterator().hasNext()) {
            // The increment and a per-transport count of events with 16 or more attempts are
            // handed together to a single runInTransaction call.
            String update = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.toIdList(events);
            eventStore.runInTransaction(new CountAttemptsQuery(eventStore, update,
                    "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", 12));
        }
        // The next delivery time is the clock's current value plus number; for example, 1000 plus
        // 500 gives 1500.
        long time = ((Clock) uploader.clock).now() + this.number;
        eventStore.runInTransaction(new EventDeliveryJob(time, transportEvent));
        return null;
    }

    @Override
    public final Object run_2() {
        // Delegates to recordTrace with the helper, the captured stack frames, the string and the
        // long, and returns its result.
        return CustomTraceHelper.recordTrace((CustomTraceHelper) this.first, (StackTraceElement[]) this.second, (String) this.third, this.number);
    }

    /**
     * Same slots as the first constructor, but third comes before number in the argument order.
     */
    public MultiTaskRunnable(Object first, Object second, Object third, long number, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
    }

    /**
     * Fixes kind at 4 for session preparation; onProviderReady passes third, first, number and
     * second to prepareSession in that order.
     */
    public MultiTaskRunnable(String third, String first, long number, SessionPayload second) {
        this.kind = 4;
        this.third = third;
        this.first = first;
        this.number = number;
        this.second = second;
    }

    /**
     * Fixes kind at 5 for the token callback: the manager, the attempt number it must match, and
     * the two token tasks that onSuccess reads.
     */
    public MultiTaskRunnable(ConnectionManager first, long number, Task second, Task third) {
        this.kind = 5;
        this.first = first;
        this.number = number;
        this.second = second;
        this.third = third;
    }
}
