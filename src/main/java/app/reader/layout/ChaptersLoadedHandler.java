/*
 * Reports the outcome of loading a book's chapters in two steps: a toast with the status text on
 * the UI thread, then a BookStatus event on the default EventBus. The constructor stores the view
 * model, pagination source, chapter list, activity, position and timestamp.
 */
package app.reader.layout;

import android.app.Activity;


import app.reader.events.EventHolder;
import app.tasks.ToastRunnable;

import com.bellador.reader.ui.activity.ReaderActivity;

import kotlin.jvm.internal.Intrinsics;

import messages.BookStatus;

import org.greenrobot.eventbus.EventBus;

import pagination.PaginationSource;

import reader.ReaderViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ChaptersLoadedHandler {
    public final ReaderActivity activity;
    public final List chapters;
    public final int position;
    public final PaginationSource source;
    public final long timestamp;
    public final ReaderViewModel viewModel;

    public ChaptersLoadedHandler(ReaderViewModel viewModel, PaginationSource source, List chapters, ReaderActivity activity, int position, long timestamp) {
        this.viewModel = viewModel;
        this.source = source;
        this.chapters = chapters;
        this.activity = activity;
        this.position = position;
        this.timestamp = timestamp;
    }

    public final void onChaptersLoaded(ArrayList chapters, BookStatus message) {
        // Only chapters is checked explicitly; a null message throws later, at message.message.
        Intrinsics.checkNotNullParameter(chapters, "chapters");

        // The pagination source must really be a ReaderActivity or this cast throws
        // ClassCastException; the getClass call below then throws if it is null.
        Activity activity = (ReaderActivity) source;
        activity.getClass();
        String text = message.message;
        // runOnUiThread lets the toast be shown even when this handler is running off the main
        // thread.
        activity.runOnUiThread(new ToastRunnable(activity, false, text, 2));
        // The incoming messages.BookStatus is wrapped in the events package's BookStatus, and that
        // in an EventHolder, before posting.
        EventBus.getDefault().post(new EventHolder(new app.reader.events.BookStatus(message)));
    }
}
