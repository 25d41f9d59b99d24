/*
 * Row holder for the span details list; it binds the span bulk item layout and, on a tap of its
 * container, forwards its current span to the adapter's callback.
 */
package reader.debug;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.bellador.app.R;

import app.reader.databinding.DebugBulkSpanBaseBinding;
import app.adapter2.MultiViewTypeAdapter;


import span.SpanInfo;

public final class DetailSpanHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final DebugBulkSpanBaseBinding binding;
    public final MultiViewTypeAdapter adapter;
    public SpanInfo span;

    public DetailSpanHolder(MultiViewTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        binding = (DebugBulkSpanBaseBinding) ViewDataBinding.bind(itemView, R.layout.reader_debug_span_bulk_item, null);
        binding.container.setOnClickListener(this);
    }

    /**
     * adapter.callback must be a SpanSelectListener or the cast throws; span is passed as last
     * assigned, and is null if never set.
     */
    @Override
    public final void onClick(View v) {
        ((SpanSelectListener) adapter.callback).onSpanSelected(span);
    }
}
