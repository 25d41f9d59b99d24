/*
 * Lists the span groups of the loaded book and moves the reader to a span the user picks.
 * initViews builds a ContentAdapter from the view model's reader resource, with this fragment as
 * its provider. Tapping a group opens a details screen, and its selection comes back to
 * onSpanSelected here. That method turns the span into a book offset, jumps there and closes this
 * screen.
 */
package reader.debug;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.reader.ui.activity.ReaderActivity;

import app.dispatch4.ActionRunnable;
import app.content.adapter.ContentAdapter;
import app.reader.Chapter;
import app.reader.databinding.DebugSpanListBaseBinding;
import app.reader.layout.ReaderResource;
import app.reader.ui.BaseReaderFragment;

import span.SpanInfo;

public final class SpanListFragment extends BaseReaderFragment implements DebugSpanProvider, SpanSelectListener {

    @Override
    public final int getLayoutId() {
        return R.layout.reader_fragment_span_list;
    }

    @Override
    public final int getTitleResId() {
        return 0;
    }

    @Override
    public final boolean hasToolbar() {
        return false;
    }

    @Override
    public final void initViews() {
        DebugSpanListBaseBinding baseBinding = (DebugSpanListBaseBinding) getBinding();
        getContext();
        baseBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView = baseBinding.recyclerView;

        ReaderActivity readerActivity = this.getReaderActivity();
        ReaderResource readerResource = readerActivity.getViewModel().resource;

        ContentAdapter adapter = new ContentAdapter(readerResource, this);

        recyclerView.setAdapter(adapter);
    }

    /**
     * The absolute offset is the chapter's startOffset plus the span's start within it:
     * startOffset 5000 and start 120 give 5120.
     */
    @Override
    public final void onSpanSelected(@NonNull SpanInfo span) {
        // chapterIndex must be a valid index into readerResource.chapters, and the entry must be a
        // Chapter.
        Object chapter = this.getReaderActivity().getViewModel().resource.chapters.get(span.chapterIndex);
        int offset = ((Chapter) chapter).startOffset;
        int start = offset + span.start;
        ReaderActivity.jumpToPage(this.getReaderActivity(), start, false, false, 14);
        this.getReaderActivity().hideControls();
        // After the jump and hiding the controls, an ActionRunnable for the activity and span is
        // posted 100 ms later on a Handler bound to the calling thread's looper, while the list is
        // popped at once.
        ReaderActivity activity = this.getReaderActivity();
        (new Handler()).postDelayed(new ActionRunnable(activity, span, 0, 10), 100L);
        this.popBackStackSafely();
    }

}
