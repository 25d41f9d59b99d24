/*
 * Row holder for the list of span groups; tapping a row opens a details screen for the group held
 * in span, replacing the content of the reader's fragment frame.
 */
package reader.debug;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.bellador.app.R;
import com.bellador.reader.ui.activity.ReaderActivity;

import app.content.adapter.ContentAdapter;
import app.reader.databinding.DebugBulkSpanBaseBinding;
import app.persistence.ReaderUtils;


public final class ListSpanHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ContentAdapter adapter;
    public final DebugBulkSpanBaseBinding binding;
    public SpanBulk span;

    public ListSpanHolder(ContentAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        binding = (DebugBulkSpanBaseBinding) ViewDataBinding.bind(itemView, R.layout.reader_debug_span_bulk_item, null);
        binding.container.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // open the details screen of the tapped span bulk
        DebugSpanProvider listener = (DebugSpanProvider) adapter.extra;
        SpanBulk spanBulk = span;
        // adapter.extra must be a SpanListFragment, or one of the two casts throws
        // ClassCastException.
        SpanListFragment fragment = (SpanListFragment) listener;
        ReaderActivity activity = fragment.getReaderActivity();
        SpanBulkDetailsFragment details = new SpanBulkDetailsFragment();
        details.spanBulk = spanBulk;
        // Setting listener to the list fragment sends a span picked on the details screen back to
        // it, and that fragment then jumps to the span.
        details.listener = fragment;
        ReaderUtils.replaceFragment(activity, R.id.reader_view_frag_frame, details, null);
    }

}
