package palette;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.reader.databinding.HighlightColorBaseBinding;
import app.reader.settings2.HighlightColor;
import listener.HighlightColorListener;

/** One colour swatch of the selection popup; its binding hands a tap to onHighlightColorSelected with the swatch's colour. */
public final class HighlightColorViewHolder extends RecyclerView.ViewHolder {
    public final HighlightColorBaseBinding binding;
    public HighlightColorListener onHighlightColorSelected;
    public HighlightColor highlightColorTypes;

    public HighlightColorViewHolder(View itemView) {
        super(itemView);
        this.binding = (HighlightColorBaseBinding) DataBindingUtil.bind(itemView);
        this.binding.presenter = this;
        this.binding.invalidateAll();
    }
}
