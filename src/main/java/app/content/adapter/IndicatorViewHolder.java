/*
 * Holds one indicator item's binding together with the adapter that created it, so binding code
 * reads colours, width and the selected position through the holder.
 */
package app.content.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.TwoViewBinding;

/**
 * <p><code>RecyclerView.ViewHolder</code> for a single page indicator.</p>
 *
 */
public final class IndicatorViewHolder extends RecyclerView.ViewHolder {

    public final TwoViewBinding binding;
    public final IndicatorAdapter adapter;

    public IndicatorViewHolder(final IndicatorAdapter adapter,final TwoViewBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

}
