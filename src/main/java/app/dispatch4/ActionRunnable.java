/*
 * Runs one of several deferred actions on a target object with an int code and a payload, chosen
 * by kind, so one Runnable type can be posted to handlers and executors for many jobs. The cases
 * cover listener fan-out, event forwarding, sending a session result after its future completes,
 * list updates, asset callbacks, scrolling, toasts and two reader highlight refreshes. The
 * highlight cases reuse code as an attempt counter and repost themselves through a Handler until
 * the page text can be updated or the counter reaches 10. run reads only the four final fields, so
 * the constructor arguments fully decide what happens.
 */
package app.dispatch4;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.RemoteException;
import android.text.SpannableString;
import android.util.Pair;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.util.Assertions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CountryCodeItemBinding;
import app.cache2.AssetFileOpener;
import app.cache2.AssetOpenCallback;
import app.collection.TaskRecord;
import app.events.BindingHolder;
import app.futures.ResultFuture;
import app.gallery.CenterItemRunnable;
import app.keys.EventKey;
import app.listeners.EventListener;
import app.listeners.EventListenerImpl;
import app.reader.adapter.PageAdapter;
import app.reader.adapter2.ReaderPageViewHolder;
import app.reader.model.SelectionState;
import app.reader.selection.SpanInfo;
import app.relay.EventRelay;
import app.relay.QueuedEvent;
import app.tasks.ControllerImpl;
import app.tasks.ExecutorHolder;
import app.tasks.SessionConnection;
import app.tasks.SessionResult;

import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.ui.activity.ReaderActivity;
import com.bellador.reader.ui.view.JustifiedTextView;

import spans.BackgroundSpan;
import spans.ForegroundSpan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run: values 0 to 10 have their own cases, and any other value goes to
     * the default case.
     */
    public final int kind;
    /**
     * Object the action works on; its expected type depends on kind, and a mismatch fails with
     * ClassCastException when run executes.
     */
    public final Object target;
    /**
     * Int argument whose meaning depends on kind: a queued code or -1, an event argument, the id
     * sent with a session result, an insert position or -1, a toast duration, or an attempt
     * counter.
     */
    public final int code;
    /**
     * Second object argument, also typed by kind.
     */
    public final Object payload;

    /**
     * Takes the payload before the code; the two constructors differ only in parameter order and
     * set the same fields.
     */
    public ActionRunnable(Object obj, Object obj2, int code, int kind) {
        this.kind = kind;
        this.target = obj;
        this.payload = obj2;
        this.code = code;
    }

    public ActionRunnable(Object obj, int code, Object obj2, int kind) {
        this.kind = kind;
        this.target = obj;
        this.code = code;
        this.payload = obj2;
    }


    @Override
    public final void run() {
        int kind = this.kind;
        int code = this.code;
        Object obj2 = this.payload;
        Object obj = this.target;

        switch (kind) {
            case 0:
                // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed by
                // the callbacks do not disturb this loop.
                for (ListenerHolder listenerHolder : (CopyOnWriteArraySet<ListenerHolder>) 
                obj) {
                    if (!listenerHolder.cancelled) {
                        // -1 means notify without queueing a code.
                        if (code != -1) {
                            listenerHolder.queue.add(code);
                        }
                        // notified is set before the callback runs, so it is already true if the
                        // callback inspects the holder.
                        listenerHolder.notified = true;
                        ((Callback2) obj2).invoke(listenerHolder.listener);
                    }
                }
                return;
            case 1:
                BindingHolder bindingHolder = (BindingHolder) obj;
                Pair pair = (Pair) obj2;
                // The binding must be a CountryCodeItemBinding whose listener is an
                // EventListenerImpl; pair.first supplies the int argument, pair.second the key,
                // and code is passed last.
                EventListener eventListener = ((CountryCodeItemBinding) bindingHolder.binding).listener;
                ((EventListenerImpl) eventListener).onEvent(((Integer) pair.first).intValue(), (EventKey) pair.second, code);
                return;
            case 2:
                QueuedEvent queuedEvent = (QueuedEvent) obj;
                EventRelay eventRelay = (EventRelay) obj2;
                int index = queuedEvent.index;
                // Forwards the queued event's index and key together with code.
                eventRelay.dispatch(index, queuedEvent.key, code);
                return;
            case 3:
                ControllerImpl controller = (ControllerImpl) obj;
                Future future = (ResultFuture) obj2;
                SessionResult result;
                try {
                    // get blocks the running thread until the future completes.
                    result = (SessionResult) future.get();
                    // A null result throws here, and that exception is not one of the caught
                    // types, so it escapes run.
                    Assertions.checkNotNull(result, "SessionResult must not be null");
                } catch (CancellationException e2) {
                    // Cancellation is turned into a result with code 1 instead of being
                    // propagated.
                    Logger2.warnWithThrowable("MCImplBase", "Session operation cancelled", e2);
                    result = new SessionResult(1);
                } catch (ExecutionException | InterruptedException e3) {
                    // Failure or interruption becomes a result with code -1, so the connection
                    // still receives a reply.
                    Logger2.warnWithThrowable("MCImplBase", "Session operation failed", e3);
                    result = new SessionResult(-1);
                }
                SessionConnection connection = controller.connection;
                // With no connection the result is dropped without logging.
                if (connection != null) {
                    try {
                        // code is sent alongside the bundled result; a RemoteException is only
                        // logged.
                        connection.sendResult(controller.stub, code, result.toBundle());
                    } catch (RemoteException e) {
                        Logger2.warn("MCImplBase", "Error in sending");
                    }
                }
                return;
            case 4:
                TaskRecord taskRecord = (TaskRecord) obj;
                List list = (List) obj2;
                int i2 = code;
                // -1 replaces the whole item list; any other code is the position at which the
                // list is inserted.
                if (i2 == -1) {
                    ((ExecutorHolder) taskRecord.holder).owner.target.replaceItems(list);
                } else {
                    ((ExecutorHolder) taskRecord.holder).owner.target.insertItems(i2, list);
                }
                return;
            // Hands code and payload to the opener's callback; case 6 does the same when the
            // callback itself is the target.
            case 5:
                ((AssetFileOpener) obj).callback.onAssetResult(code, obj2);
                return;
            case 6:
                ((AssetOpenCallback) obj).onAssetResult(code, obj2);
                return;
            case 7:
                RecyclerView recyclerView = (RecyclerView) obj;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) obj2;
                // The centering work goes onto the view's message queue, so it runs later on the
                // UI thread rather than inline.
                recyclerView.post(new CenterItemRunnable(recyclerView, code, linearLayoutManager, true));
                return;
            case 8:
                Context context = (Context) obj;
                String str = (String) obj2;
                // code is used as the Toast duration.
                Toast.makeText(context, str, code).show();
                return;
            case 9:
                ReaderActivity readerActivity = (ReaderActivity) obj;
                SelectionState selectionState = (SelectionState) obj2;
                // Does nothing when the activity is gone or the current index is past the loaded
                // pages.
                if (readerActivity != null && !readerActivity.isDestroyed() && readerActivity.getCurrentPageIndex() < readerActivity.getPages().size()) {
                    BookPage bookPage = readerActivity.getPages().get(readerActivity.getCurrentPageIndex());
                    SpannableString spannableString2 = bookPage.spannedText;
                    // Text that is not built yet leads to the retry branch further down.
                    if (spannableString2 != null) {
                        try {
                            // getSpans returns an array, so removing spans in the loop does not
                            // disturb iteration; all older foreground spans go before the new ones
                            // are added.
                            ForegroundSpan[] foregroundSpanArr = spannableString2.getSpans(0, spannableString2.length(), ForegroundSpan.class);
                            int length = foregroundSpanArr.length;
                            int i3 = 0;
                            while (i3 < length) {
                                ForegroundSpan foregroundSpan = foregroundSpanArr[i3];
                                SpannableString spannableString3 = bookPage.spannedText;
                                Objects.requireNonNull(spannableString3);
                                spannableString3.removeSpan(foregroundSpan);
                                i3++;
                            }
                            // A null selectionState fails here with NullPointerException, which
                            // the catch turns into a plain return without retry.
                            Iterator<Point> it = ((ArrayList<Point>) selectionState.items).iterator();
                            while (it.hasNext()) {
                                Point next = it.next();
                                // Each point's x and y become span start and end: they are made
                                // page relative by subtracting absoluteStart, then clamped to 0
                                // and to the page length end - start. Example: absoluteStart 1000,
                                // start 1000, end 1500, point (980, 1600) gives (-20, 600),
                                // clamped to (0, 500).
                                int i4 = next.x;
                                int i5 = next.y;
                                int i6 = bookPage.absoluteStart;
                                int i7 = i4 - i6;
                                int i8 = i5 - i6;
                                int i9 = bookPage.end;
                                int i10 = bookPage.start;
                                int i11 = i9 - i10;
                                if (i8 > i11) {
                                    i8 = i11;
                                }
                                if (i7 < 0) {
                                    i7 = 0;
                                }
                                Point point = new Point(i7, i8);
                                SpannableString spannableString4 = bookPage.spannedText;
                                Objects.requireNonNull(spannableString4);
                                spannableString4.setSpan(new ForegroundSpan(-65536), point.x, point.y, 33);
                            }
                        } catch (Exception e4) {
                            // code counts attempts: each failure reposts with code + 1 after 300
                            // ms until code reaches 10, so a run started at 0 makes at most eleven
                            // attempts.
                            if (code < 10) {
                                int i12 = code + 1;
                                if (selectionState == null) {
                                    return;
                                }
                                // new Handler() binds to the current thread's Looper, so this case
                                // must run on a thread that has one.
                                new Handler().postDelayed(new ActionRunnable((Object) readerActivity, (Object) selectionState, i12, 9), 300);
                            }
                            return;
                        }
                        // On-screen holders are refreshed only after the spans were rebuilt
                        // without an exception.
                        PageAdapter pageAdapter = readerActivity.contentAdapter;
                        if (pageAdapter != null) {
                            Iterator<RecyclerView.ViewHolder> it2 = ((ArrayList<RecyclerView.ViewHolder>) pageAdapter.holders).iterator();
                            while (it2.hasNext()) {
                                RecyclerView.ViewHolder next2 = it2.next();
                                if (next2 instanceof ReaderPageViewHolder) {
                                    ReaderPageViewHolder readerPageViewHolder = (ReaderPageViewHolder) next2;
                                    // Only holders bound to the same page are updated: the text is
                                    // set again as SPANNABLE, then applyHighlights is called with
                                    // the holder's page.
                                    if (Objects.equals(readerPageViewHolder.bookPage, bookPage)) {
                                        SpannableString spannableString5 = bookPage.spannedText;
                                        JustifiedTextView textView = readerPageViewHolder.getTextView();
                                        TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
                                        textView.setText(spannableString5, bufferType);
                                        JustifiedTextView textView2 = readerPageViewHolder.getTextView();
                                        BookPage bookPage2 = readerPageViewHolder.bookPage;
                                        Objects.requireNonNull(bookPage2);
                                        textView2.applyHighlights(bookPage2);
                                    }
                                }
                            }
                        }
                    } else if (code < 10) {
                        // Missing page text retries on the same 300 ms schedule, but only when a
                        // selection was given.
                        int i13 = code + 1;
                        if (selectionState != null) {
                            new Handler().postDelayed(new ActionRunnable((Object) readerActivity, (Object) selectionState, i13, 9), 300);
                        }
                    }
                }
                return;
            case 10:
                ReaderActivity readerActivity2 = (ReaderActivity) obj;
                SpanInfo spanInfo = (SpanInfo) obj2;
                if (readerActivity2 != null && !readerActivity2.isDestroyed() && readerActivity2.getCurrentPageIndex() < readerActivity2.getPages().size()) {
                    BookPage bookPage3 = readerActivity2.getPages().get(readerActivity2.getCurrentPageIndex());
                    SpannableString spannableString6 = bookPage3.spannedText;
                    if (spannableString6 != null) {
                        try {
                            // Clears every background span so that only the newest span remains.
                            BackgroundSpan[] backgroundSpanArr = spannableString6.getSpans(0, spannableString6.length(), BackgroundSpan.class);
                            for (BackgroundSpan backgroundSpan : backgroundSpanArr) {
                                SpannableString spannableString7 = bookPage3.spannedText;
                                Objects.requireNonNull(spannableString7);
                                spannableString7.removeSpan(backgroundSpan);
                            }
                            // Same clamping as case 9, but offsets are relative to bookPage.start.
                            // Example: page start 200, end 700, span 150 to 900 gives -50 to 700,
                            // clamped to 0 to 500.
                            int i15 = spanInfo.start;
                            int i16 = bookPage3.start;
                            int i17 = i15 - i16;
                            int i18 = spanInfo.end - i16;
                            int i19 = bookPage3.end - i16;
                            if (i18 > i19) {
                                i18 = i19;
                            }
                            if (i17 < 0) {
                                i17 = 0;
                            }
                            SpannableString spannableString8 = bookPage3.spannedText;
                            Objects.requireNonNull(spannableString8);
                            spannableString8.setSpan(new BackgroundSpan(Color.parseColor("#65FF0000")), i17, i18, 33);
                        } catch (Exception e5) {
                            // Retries up to code 10 like case 9 but every 100 ms; a null spanInfo
                            // also fails inside the try and is reposted as it is.
                            if (code < 10) {
                                new Handler().postDelayed(new ActionRunnable((Object) readerActivity2, (Object) spanInfo, code + 1, 10), 100);
                            }
                            return;
                        }
                        PageAdapter pageAdapter2 = readerActivity2.contentAdapter;
                        if (pageAdapter2 != null) {
                            Iterator<RecyclerView.ViewHolder> it3 = ((ArrayList<RecyclerView.ViewHolder>) pageAdapter2.holders).iterator();
                            while (it3.hasNext()) {
                                RecyclerView.ViewHolder next3 = it3.next();
                                if (next3 instanceof ReaderPageViewHolder) {
                                    ReaderPageViewHolder readerPageViewHolder2 = (ReaderPageViewHolder) next3;
                                    if (Objects.equals(readerPageViewHolder2.bookPage, bookPage3)) {
                                        SpannableString spannableString9 = bookPage3.spannedText;
                                        JustifiedTextView textView3 = readerPageViewHolder2.getTextView();
                                        TextView.BufferType bufferType2 = TextView.BufferType.SPANNABLE;
                                        textView3.setText(spannableString9, bufferType2);
                                        JustifiedTextView textView4 = readerPageViewHolder2.getTextView();
                                        BookPage bookPage4 = readerPageViewHolder2.bookPage;
                                        Objects.requireNonNull(bookPage4);
                                        textView4.applyHighlights(bookPage4);
                                    }
                                }
                            }
                        }
                    } else if (code < 10) {
                        // Missing page text retries on the same 100 ms schedule.
                        new Handler().postDelayed(new ActionRunnable((Object) readerActivity2, (Object) spanInfo, code + 1, 10), 100);
                    }
                }
                return;
            // Any other kind saves the payload as a replay log on a session replay monitor, with
            // code as the second argument.
            default:
                ((com.instabug.library.sessionreplay.monitoring.SessionReplayMonitor) obj).saveLog(
                        (com.instabug.library.sessionreplay.model.ReplayLog) obj2, code);
                return;
        }
    }
}
