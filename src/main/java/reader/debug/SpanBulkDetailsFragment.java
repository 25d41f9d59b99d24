/*
 * Shows the spans of one span group in a vertical list titled with the group's label, and passes a
 * picked span back to the screen that opened it before closing itself.
 */
package reader.debug;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.reader.ui.activity.ReaderActivity;

import app.reader.databinding.DebugBulkDetailsBaseBinding;
import app.adapter2.MultiViewTypeAdapter;
import app.reader.layout.ReaderResource;
import span.SpanInfo;
import app.reader.ui.BaseReaderFragment;

public class SpanBulkDetailsFragment extends BaseReaderFragment implements SpanSelectListener {

    /**
     * The opener must set both fields before initViews or a selection runs.
     */
    public SpanBulk spanBulk;
    public SpanSelectListener listener;

    @Override
    public final int getLayoutId() {
        return R.layout.reader_debug_span_bulk_details;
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
        DebugBulkDetailsBaseBinding baseBinding = (DebugBulkDetailsBaseBinding) getBinding();
        baseBinding.titleView.setText(spanBulk.label);
        getContext();
        baseBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView = baseBinding.recyclerView;
        ReaderActivity readerActivity = this.getReaderActivity();
        ReaderResource readerResource = readerActivity.getViewModel().resource;

        // The adapter gets the view model's reader resource, the group, and this fragment as its
        // selection callback.
        recyclerView.setAdapter(new MultiViewTypeAdapter(readerResource, spanBulk, this));
    }

    /**
     * The span is forwarded first and this screen is popped afterwards, so the listener acts while
     * the details screen is still on the back stack.
     */
    @Override
    public final void onSpanSelected(SpanInfo span) {
        this.listener.onSpanSelected(span);
        this.popBackStackSafely();
    }
}
